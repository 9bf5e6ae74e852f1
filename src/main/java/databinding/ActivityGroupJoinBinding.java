/*
 * Binds the twenty-four child views of layout activity_group_join under its LinearLayout root.
 * These are a RelativeLayout toolbar with ivBack, a cover image, nine TextViews, a ProgressBar,
 * two RecyclerViews, layoutMoney with tvMoney, two payment rows each with an ImageView, and three
 * Buttons. Inflation and binding happen once; afterwards all state lives in the views the fields
 * point to. This class sets no visibility, so the caller decides which buttons or rows appear.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_group_join (written as the generated class would be).
 */
public final class ActivityGroupJoinBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Cast to RelativeLayout, unlike the LinearLayout root, so the element with id toolbar must be
     * a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupId;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTaskType;

    @NonNull
    public final TextView tvVisitNum;

    @NonNull
    public final TextView tvSignInNum;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final TextView tvDia;

    @NonNull
    public final TextView tvSurplusDia;

    /**
     * Only the ProgressBar reference is bound here; its range and progress stay as the layout
     * declares until the caller changes them.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * rvUsers and rvSign are two independent lists, and no adapter or layout manager is set here
     * for either one.
     */
    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final RecyclerView rvSign;

    @NonNull
    public final LinearLayout layoutMoney;

    @NonNull
    public final TextView tvMoney;

    /**
     * Each payment row and its ImageView come from separate lookups, so each field refers to its
     * own view and nothing here links them.
     */
    @NonNull
    public final LinearLayout layoutPayAlipay;

    @NonNull
    public final ImageView ivPayAlipay;

    @NonNull
    public final LinearLayout layoutPayWechat;

    @NonNull
    public final ImageView ivPayWechat;

    @NonNull
    public final Button btnJoin;

    @NonNull
    public final Button btnEnterGroup;

    @NonNull
    public final Button btnQuitGroup;

    /**
     * There are twenty-five parameters, ten of them TextViews and four ImageViews, so an
     * out-of-order argument in bind compiles and binds the wrong widget. The two lists must stay
     * aligned one to one.
     */
    private ActivityGroupJoinBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull TextView tvGroupName, @NonNull TextView tvGroupId, @NonNull TextView tvContent, @NonNull TextView tvTaskType, @NonNull TextView tvVisitNum, @NonNull TextView tvSignInNum, @NonNull TextView tvOnlineNum, @NonNull TextView tvDia, @NonNull TextView tvSurplusDia, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvUsers, @NonNull RecyclerView rvSign, @NonNull LinearLayout layoutMoney, @NonNull TextView tvMoney, @NonNull LinearLayout layoutPayAlipay, @NonNull ImageView ivPayAlipay, @NonNull LinearLayout layoutPayWechat, @NonNull ImageView ivPayWechat, @NonNull Button btnJoin, @NonNull Button btnEnterGroup, @NonNull Button btnQuitGroup) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvGroupName = tvGroupName;
        this.tvGroupId = tvGroupId;
        this.tvContent = tvContent;
        this.tvTaskType = tvTaskType;
        this.tvVisitNum = tvVisitNum;
        this.tvSignInNum = tvSignInNum;
        this.tvOnlineNum = tvOnlineNum;
        this.tvDia = tvDia;
        this.tvSurplusDia = tvSurplusDia;
        this.progressBar = progressBar;
        this.rvUsers = rvUsers;
        this.rvSign = rvSign;
        this.layoutMoney = layoutMoney;
        this.tvMoney = tvMoney;
        this.layoutPayAlipay = layoutPayAlipay;
        this.ivPayAlipay = ivPayAlipay;
        this.layoutPayWechat = layoutPayWechat;
        this.ivPayWechat = ivPayWechat;
        this.btnJoin = btnJoin;
        this.btnEnterGroup = btnEnterGroup;
        this.btnQuitGroup = btnQuitGroup;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root gets no layout params from a parent and is
     * not attached.
     */
    @NonNull
    public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only to size the root's layout params. Attachment is done by
     * the addView below, which needs a non-null parent when the flag is true.
     */
    @NonNull
    public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched depth-first from rootView and cast as found. No null check runs, and a
     * mismatched type throws ClassCastException before the constructor is reached.
     */
    @NonNull
    public static ActivityGroupJoinBinding bind(@NonNull View rootView) {
        return new ActivityGroupJoinBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (ImageView) rootView.findViewById(R.id.iv_cover),
                (TextView) rootView.findViewById(R.id.tv_group_name),
                (TextView) rootView.findViewById(R.id.tv_group_id),
                (TextView) rootView.findViewById(R.id.tv_content),
                (TextView) rootView.findViewById(R.id.tv_task_type),
                (TextView) rootView.findViewById(R.id.tv_visit_num),
                (TextView) rootView.findViewById(R.id.tv_sign_in_num),
                (TextView) rootView.findViewById(R.id.tv_online_num),
                (TextView) rootView.findViewById(R.id.tv_dia),
                (TextView) rootView.findViewById(R.id.tv_surplus_dia),
                (ProgressBar) rootView.findViewById(R.id.progress_bar),
                (RecyclerView) rootView.findViewById(R.id.rv_users),
                (RecyclerView) rootView.findViewById(R.id.rv_sign),
                (LinearLayout) rootView.findViewById(R.id.layout_money),
                (TextView) rootView.findViewById(R.id.tv_money),
                (LinearLayout) rootView.findViewById(R.id.layout_pay_alipay),
                (ImageView) rootView.findViewById(R.id.iv_pay_alipay),
                (LinearLayout) rootView.findViewById(R.id.layout_pay_wechat),
                (ImageView) rootView.findViewById(R.id.iv_pay_wechat),
                (Button) rootView.findViewById(R.id.btn_join),
                (Button) rootView.findViewById(R.id.btn_enter_group),
                (Button) rootView.findViewById(R.id.btn_quit_group));
    }
}
