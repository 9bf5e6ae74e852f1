/*
 * Turns the level_detail_item layout into a holder for its root LinearLayout and its icon, title
 * and description views. Both inflate overloads end in bind, which looks up each child once by id,
 * so callers use the fields directly.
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
 * ViewBinding of layout level_detail_item (written as the generated class would be).
 */
public final class LevelDetailItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    private LevelDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params resolve against it, while the addView below
        // does the attaching. Calling with attachToParent true and a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.level_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelDetailItemBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException. An id missing from the tree
        // leaves its field null.
        return new LevelDetailItemBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_icon),
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_description));
    }
}
