/*
 * Binds the dialog_first_recharge layout: a root LinearLayout holding an ImageView, six
 * LinearLayout and TextView pairs whose ids share a stem, a CheckBox with a TextView, and a final
 * TextView. Both inflate overloads end in bind, which resolves all sixteen children by id in one
 * pass and hands them to the private constructor. The fields are final, so a binding reflects one
 * inflated tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout dialog_first_recharge (written as the generated class would be).
 */
public final class DialogFirstRechargeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * From here, each LinearLayout field is followed by a TextView with a matching id stem; the
     * binding only stores them and links nothing between a row and its text.
     */
    @NonNull
    public final LinearLayout llChatCard;

    @NonNull
    public final TextView tvChatCard;

    @NonNull
    public final LinearLayout llDiamond;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final LinearLayout llVideoCard;

    @NonNull
    public final TextView tvVideoCard;

    @NonNull
    public final LinearLayout llWeChatPayBtn;

    @NonNull
    public final TextView tvWeChatPay;

    @NonNull
    public final LinearLayout llAlipayPayBtn;

    @NonNull
    public final TextView tvAlipayPay;

    /**
     * Only the reference is stored; its checked state is read through the CheckBox itself, for
     * example with isChecked().
     */
    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Seventeen parameters in lookup order. The pairs alternate LinearLayout and TextView, so a
     * shifted argument there fails to compile. Swapping two TextViews such as tvAgreement and
     * tvConfirm would still compile and bind the wrong views.
     */
    private DialogFirstRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llChatCard, @NonNull TextView tvChatCard, @NonNull LinearLayout llDiamond, @NonNull TextView tvDiamond, @NonNull LinearLayout llVip, @NonNull TextView tvVip, @NonNull LinearLayout llVideoCard, @NonNull TextView tvVideoCard, @NonNull LinearLayout llWeChatPayBtn, @NonNull TextView tvWeChatPay, @NonNull LinearLayout llAlipayPayBtn, @NonNull TextView tvAlipayPay, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llChatCard = llChatCard;
        this.tvChatCard = tvChatCard;
        this.llDiamond = llDiamond;
        this.tvDiamond = tvDiamond;
        this.llVip = llVip;
        this.tvVip = tvVip;
        this.llVideoCard = llVideoCard;
        this.tvVideoCard = tvVideoCard;
        this.llWeChatPayBtn = llWeChatPayBtn;
        this.tvWeChatPay = tvWeChatPay;
        this.llAlipayPayBtn = llAlipayPayBtn;
        this.tvAlipayPay = tvAlipayPay;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the layout root itself, which bind requires. The
     * optional attach through addView needs parent to be non-null.
     */
    @NonNull
    public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All sixteen lookups run under rootView in one expression. If any cast fails,
     * ClassCastException is thrown and no binding is returned.
     */
    @NonNull
    public static DialogFirstRechargeBinding bind(@NonNull View rootView) {
        return new DialogFirstRechargeBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_close),
                (LinearLayout) rootView.findViewById(R.id.ll_chat_card),
                (TextView) rootView.findViewById(R.id.tv_chat_card),
                (LinearLayout) rootView.findViewById(R.id.ll_diamond),
                (TextView) rootView.findViewById(R.id.tv_diamond),
                (LinearLayout) rootView.findViewById(R.id.ll_vip),
                (TextView) rootView.findViewById(R.id.tv_vip),
                (LinearLayout) rootView.findViewById(R.id.ll_video_card),
                (TextView) rootView.findViewById(R.id.tv_video_card),
                (LinearLayout) rootView.findViewById(R.id.ll_we_chat_pay_btn),
                (TextView) rootView.findViewById(R.id.tv_we_chat_pay),
                (LinearLayout) rootView.findViewById(R.id.ll_alipay_pay_btn),
                (TextView) rootView.findViewById(R.id.tv_alipay_pay),
                (CheckBox) rootView.findViewById(R.id.cb_agreement),
                (TextView) rootView.findViewById(R.id.tv_agreement),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
