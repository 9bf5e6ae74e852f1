/*
 * Collects its options through setters, then builds a single-column NumberPicker inside an
 * AlertDialog each time show runs. Each row is labelled with String.valueOf of its item. setItems
 * has to come before show, which reads the list size. Only the positive button reports a pick, and
 * only when the list is non-empty.
 */
package picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单列选择弹窗：列出 items，确定后回调选中的下标（后两个下标不用，为 0）
 */
public class ItemPickerDialog<T> {

    private final Activity activity;
    private List<T> items;
    private int selectedIndex;
    private OnItemPickedListener listener;
    private float textSize;
    private int textColor;
    private boolean textColorSet;

    public interface OnItemPickedListener {
        void onItemPicked(int firstIndex, int secondIndex, int thirdIndex);
    }

    public ItemPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickedListener(OnItemPickedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        this.textColorSet = true;
    }

    public void show() {
        NumberPicker picker = new NumberPicker(activity);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // Labels are set before the range is widened, so the range never covers an index without a
        // label. An empty list leaves the picker's range untouched.
        if (names.length > 0) {
            picker.setDisplayedValues(names);
            picker.setMaxValue(names.length - 1);
        }
        picker.setMinValue(0);
        // Clamps the start index to the last item: with 5 items and selectedIndex 7, the picker
        // starts at 4. An empty list starts at 0.
        picker.setValue(Math.min(selectedIndex, Math.max(names.length - 1, 0)));
        if (textSize > 0 && android.os.Build.VERSION.SDK_INT >= 29) {
            // textSize is in sp, but NumberPicker takes pixels, so 16 sp at scaledDensity 3
            // becomes 48 px.
            picker.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        }
        if (textColorSet && android.os.Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColor);
        }
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null && names.length > 0) {
                        listener.onItemPicked(picker.getValue(), 0, 0);
                    }
                })
                .show();
    }
}
