/*
 * Binds the goddess_item layout's TextView, ImageView and second TextView, under a LinearLayout
 * root, to final fields. The inflate overloads inflate the layout and delegate to bind. bind can
 * also take a root inflated elsewhere, looks up the three children by id and builds the instance.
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
 * ViewBinding of layout goddess_item (written as the generated class would be).
 */
public final class GoddessItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView keyView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    /**
     * Used only by bind. The two TextView parameters share a type, so their order relative to
     * bind's lookups decides which view each field gets.
     */
    private GoddessItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keyView, @NonNull ImageView iconView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.keyView = keyView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoddessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoddessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-typed LayoutParams and
        // keeps the root for bind. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.goddess_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoddessItemBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException unless the view is a LinearLayout. Child lookups
        // are passed through as returned.
        return new GoddessItemBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.key_view),
                (ImageView) rootView.findViewById(R.id.icon_view),
                (TextView) rootView.findViewById(R.id.text_view));
    }
}
