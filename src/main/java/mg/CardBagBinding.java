/*
 * Holds typed, final references to the root and five child views of the card_bag layout. inflate
 * creates the tree from R.layout.card_bag and passes it to bind. bind looks up each id and builds
 * the binding through the private constructor.
 */
package mg;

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
 * ViewBinding of layout card_bag (written as the generated class would be).
 */
public final class CardBagBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * statusBarView is typed as plain View, so any view class under status_bar_view satisfies the
     * cast in bind.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llFreeTime;

    @NonNull
    public final TextView tvFreeTime;

    @NonNull
    public final TextView tvChatCoupons;

    private CardBagBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull ImageView ivBack, @NonNull LinearLayout llFreeTime, @NonNull TextView tvFreeTime, @NonNull TextView tvChatCoupons) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.ivBack = ivBack;
        this.llFreeTime = llFreeTime;
        this.tvFreeTime = tvFreeTime;
        this.tvChatCoupons = tvChatCoupons;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that inflate returns the new root. The root is added to a
        // non-null parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.card_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBagBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout unchecked. Each child comes from findViewById over the
        // root's subtree, and an id not found there gives null.
        return new CardBagBinding((LinearLayout) rootView,
                (View) rootView.findViewById(R.id.status_bar_view),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (LinearLayout) rootView.findViewById(R.id.ll_free_time),
                (TextView) rootView.findViewById(R.id.tv_free_time),
                (TextView) rootView.findViewById(R.id.tv_chat_coupons));
    }
}
