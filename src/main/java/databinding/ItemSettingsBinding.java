/*
 * Binds the item_settings layout, a LinearLayout row with an icon, two texts and a divider view.
 * inflate creates the tree and passes it to bind, which resolves the four children by id and
 * stores them in final fields.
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
 * ViewBinding of layout item_settings (written as the generated class would be).
 */
public final class ItemSettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvText;

    /**
     * Typed as plain View, so only generic View operations such as setVisibility apply to it
     * without a further cast.
     */
    @NonNull
    public final View divider;

    private ItemSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvKey, @NonNull TextView tvText, @NonNull View divider) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvKey = tvKey;
        this.tvText = tvText;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_settings, parent, false);
        // Attaching needs a non-null parent; the parent passed to inflate above only supplied
        // layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView) {
        // Children are cast without null checks, so a cast throws only on a wrong widget class,
        // while an absent id leaves the field null.
        return new ItemSettingsBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_icon),
                (TextView) rootView.findViewById(R.id.tv_key),
                (TextView) rootView.findViewById(R.id.tv_text),
                (View) rootView.findViewById(R.id.divider));
    }
}
