/*
 * Binds the tab_button_item layout, keeping its LinearLayout root and the single TextView found by
 * R.id.label_view. inflate reads the layout and bind does the lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout tab_button_item (written as the generated class would be).
 */
public final class TabButtonItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelView;

    private TabButtonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation. When attachToParent is true it is also
     * the container the root is added to, and then it must be non-null or addView throws.
     */
    @NonNull
    public static TabButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabButtonItemBinding bind(@NonNull View rootView) {
        // The lookup is not checked, so a layout without label_view gives a null labelView.
        return new TabButtonItemBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.label_view));
    }
}
