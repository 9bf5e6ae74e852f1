/*
 * Binds the text_select_item layout, whose root must be a FrameLayout. bind finds one TextView and
 * two views kept as plain View, and stores them in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout text_select_item (written as the generated class would be).
 */
public final class TextSelectItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvText;

    /**
     * Held as View, so any widget class under selected_indicator is accepted without a cast.
     */
    @NonNull
    public final View selectedIndicator;

    @NonNull
    public final View markView;

    private TextSelectItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText, @NonNull View selectedIndicator, @NonNull View markView) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.selectedIndicator = selectedIndicator;
        this.markView = markView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is then called on it.
     * parent also supplies layout parameters during inflation.
     */
    @NonNull
    public static TextSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextSelectItemBinding bind(@NonNull View rootView) {
        // selected_indicator and mark_view need no cast because they are stored as View, so only
        // the root and tv_text casts can throw ClassCastException. Missing ids store null.
        return new TextSelectItemBinding((FrameLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_text),
                rootView.findViewById(R.id.selected_indicator),
                rootView.findViewById(R.id.mark_view));
    }
}
