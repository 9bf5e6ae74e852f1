/*
 * Binds the item_match_list layout: a LinearLayout row with two images, two texts and a button.
 * inflate builds the tree and forwards it to bind, which casts each child found by id and passes
 * them to the private constructor in order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout item_match_list (written as the generated class would be).
 */
public final class ItemMatchListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvIncome;

    /**
     * Exposed directly so callers can attach their own click listener; the binding itself sets
     * none.
     */
    @NonNull
    public final Button btnGrab;

    private ItemMatchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivRank, @NonNull TextView tvTitle, @NonNull TextView tvIncome, @NonNull Button btnGrab) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRank = ivRank;
        this.tvTitle = tvTitle;
        this.tvIncome = tvIncome;
        this.btnGrab = btnGrab;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the row view is returned; it is attached below only
        // when asked.
        View root = inflater.inflate(R.layout.item_match_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchListBinding bind(@NonNull View rootView) {
        // Nothing here is null-checked, so a layout lacking btn_grab yields a binding whose
        // btnGrab is null and throws NullPointerException only when a caller first touches it.
        return new ItemMatchListBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (ImageView) rootView.findViewById(R.id.iv_rank),
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_income),
                (Button) rootView.findViewById(R.id.btn_grab));
    }
}
