/*
 * Wraps the pay_method_item row: a LinearLayout root holding a pay icon, name and description
 * texts, a check icon and a divider. inflate builds the tree, bind looks up the five children
 * once, and the private constructor stores them in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout pay_method_item (written as the generated class would be).
 */
public final class PayMethodItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView payIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView checkIcon;

    /**
     * Typed as plain View, so any widget class with the divider id binds without a cast failure.
     */
    @NonNull
    public final View divider;

    private PayMethodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView payIcon, @NonNull TextView nameText, @NonNull TextView descriptionText, @NonNull ImageView checkIcon, @NonNull View divider) {
        this.rootView = rootView;
        this.payIcon = payIcon;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.checkIcon = checkIcon;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater creates no layout params for the root, so its XML
        // layout_width and layout_height are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayMethodItemBinding bind(@NonNull View rootView) {
        // The cast to View does nothing. The other casts throw ClassCastException on a type
        // mismatch, and absent ids become null fields.
        return new PayMethodItemBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.pay_icon),
                (TextView) rootView.findViewById(R.id.name_text),
                (TextView) rootView.findViewById(R.id.description_text),
                (ImageView) rootView.findViewById(R.id.check_icon),
                (View) rootView.findViewById(R.id.divider));
    }
}
