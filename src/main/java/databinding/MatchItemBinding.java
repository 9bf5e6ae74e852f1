/*
 * Wraps the match_item layout: a LinearLayout root containing the LinearLayout llBg, avatar and
 * rank images, and the tvDec and tvMoneyValue text views. Inflation goes through bind, which
 * fetches each view once, so callers can read the fields repeatedly without searching the tree
 * again.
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
 * ViewBinding of layout match_item (written as the generated class would be).
 */
public final class MatchItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final TextView tvDec;

    @NonNull
    public final TextView tvMoneyValue;

    private MatchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg, @NonNull ImageView ivAvatar, @NonNull ImageView ivRank, @NonNull TextView tvDec, @NonNull TextView tvMoneyValue) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.ivAvatar = ivAvatar;
        this.ivRank = ivRank;
        this.tvDec = tvDec;
        this.tvMoneyValue = tvMoneyValue;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.match_item, parent, false);
        // The root is added here, after inflating with attach false, so the returned binding wraps
        // the item itself and not the parent that inflater.inflate returns when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchItemBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's parameter order. Swapping the two ImageView lookups
        // would still compile but would put the avatar and rank views in each other's fields.
        return new MatchItemBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.ll_bg),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (ImageView) rootView.findViewById(R.id.iv_rank),
                (TextView) rootView.findViewById(R.id.tv_dec),
                (TextView) rootView.findViewById(R.id.tv_money_value));
    }
}
