/*
 * Binds the dialog_sign_in_reward layout to typed fields: three LinearLayout/TextView pairs and a
 * final TextView, all under a LinearLayout root. Callers either inflate through one of the inflate
 * overloads or pass an existing root to bind. Both routes meet in bind, which looks up all seven
 * children by id and hands them to the private constructor.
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
 * ViewBinding of layout dialog_sign_in_reward (written as the generated class would be).
 */
public final class DialogSignInRewardBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The LinearLayout fields and the TextViews that follow them appear in the same order as the
     * constructor parameters and the lookups in bind.
     */
    @NonNull
    public final LinearLayout llDiamond;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final LinearLayout llChatCoupon;

    @NonNull
    public final TextView tvChatCoupon;

    @NonNull
    public final LinearLayout llVideoCoupon;

    @NonNull
    public final TextView tvVideoCoupon;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Argument order must match the lookup order in bind. Swapping two same-typed parameters, such
     * as two LinearLayouts or two TextViews, would still compile but would bind the wrong views.
     */
    private DialogSignInRewardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDiamond, @NonNull TextView tvDiamond, @NonNull LinearLayout llChatCoupon, @NonNull TextView tvChatCoupon, @NonNull LinearLayout llVideoCoupon, @NonNull TextView tvVideoCoupon, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.llDiamond = llDiamond;
        this.tvDiamond = tvDiamond;
        this.llChatCoupon = llChatCoupon;
        this.tvChatCoupon = tvChatCoupon;
        this.llVideoCoupon = llVideoCoupon;
        this.tvVideoCoupon = tvVideoCoupon;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignInRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignInRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only LayoutParams for the root, so the root's layout attributes
        // apply. Attachment is done separately so that bind always receives the inflated root. A
        // null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_sign_in_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignInRewardBinding bind(@NonNull View rootView) {
        // Each lookup searches the tree below rootView, and its result goes to the constructor as
        // returned. The root cast throws ClassCastException unless the view is a LinearLayout.
        return new DialogSignInRewardBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.ll_diamond),
                (TextView) rootView.findViewById(R.id.tv_diamond),
                (LinearLayout) rootView.findViewById(R.id.ll_chat_coupon),
                (TextView) rootView.findViewById(R.id.tv_chat_coupon),
                (LinearLayout) rootView.findViewById(R.id.ll_video_coupon),
                (TextView) rootView.findViewById(R.id.tv_video_coupon),
                (TextView) rootView.findViewById(R.id.btn_confirm));
    }
}
