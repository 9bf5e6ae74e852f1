/*
 * Collects the views of the activity_group_setting layout into final fields, so screen code can
 * reach each input, label and section directly. inflate builds the tree and delegates to bind.
 * bind finds all nineteen children by ID under the root and passes them, with the root, to the
 * private constructor, and it also works on an already inflated tree. The root has to be a
 * LinearLayout, and getRoot hands back that same object for use as a content view or child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_group_setting (written as the generated class would be).
 */
public final class ActivityGroupSettingBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvShopId;

    @NonNull
    public final EditText etGroupName;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinearLayout layoutPayType;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final LinearLayout layoutNanMoney;

    @NonNull
    public final EditText etNanMoney;

    @NonNull
    public final LinearLayout layoutNvMoney;

    @NonNull
    public final EditText etNvMoney;

    @NonNull
    public final LinearLayout layoutStatistics;

    @NonNull
    public final RecyclerView rvStatistics;

    @NonNull
    public final LinearLayout layoutCheckJoin;

    /**
     * Declared as plain View, so whatever view class sits at view_badge passes the cast in bind.
     */
    @NonNull
    public final View viewBadge;

    /**
     * Typed TextView, like layoutMember below, so bind requires TextViews at layout_manage and
     * layout_member.
     */
    @NonNull
    public final TextView layoutManage;

    @NonNull
    public final TextView layoutMember;

    /**
     * Called only from bind, which must list the twenty arguments in exactly this order.
     * Neighbours of equal type, such as the four EditTexts or the LinearLayout sections, would
     * still compile if swapped but would land in the wrong fields, so bind and this parameter list
     * must change together.
     */
    private ActivityGroupSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvSave, @NonNull ImageView ivAvatar, @NonNull TextView tvShopId, @NonNull EditText etGroupName, @NonNull EditText etContent, @NonNull LinearLayout layoutPayType, @NonNull TextView tvPayType, @NonNull LinearLayout layoutNanMoney, @NonNull EditText etNanMoney, @NonNull LinearLayout layoutNvMoney, @NonNull EditText etNvMoney, @NonNull LinearLayout layoutStatistics, @NonNull RecyclerView rvStatistics, @NonNull LinearLayout layoutCheckJoin, @NonNull View viewBadge, @NonNull TextView layoutManage, @NonNull TextView layoutMember) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.ivAvatar = ivAvatar;
        this.tvShopId = tvShopId;
        this.etGroupName = etGroupName;
        this.etContent = etContent;
        this.layoutPayType = layoutPayType;
        this.tvPayType = tvPayType;
        this.layoutNanMoney = layoutNanMoney;
        this.etNanMoney = etNanMoney;
        this.layoutNvMoney = layoutNvMoney;
        this.etNvMoney = etNvMoney;
        this.layoutStatistics = layoutStatistics;
        this.rvStatistics = rvStatistics;
        this.layoutCheckJoin = layoutCheckJoin;
        this.viewBadge = viewBadge;
        this.layoutManage = layoutManage;
        this.layoutMember = layoutMember;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Because attachToRoot is false here, the inflater uses a given parent only to make layout
     * parameters for the root. Adding the root is done below, only when attachToParent is true,
     * and that needs a non-null parent. Example: inflate(inflater, container, false) returns a
     * root that has layout parameters but is detached, while inflate(inflater, container, true)
     * also appends it as the last child of container.
     */
    @NonNull
    public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. Each result is cast to its field type,
     * so a class mismatch at any ID throws ClassCastException before the binding exists.
     */
    @NonNull
    public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
        return new ActivityGroupSettingBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_save),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_shop_id),
                (EditText) rootView.findViewById(R.id.et_group_name),
                (EditText) rootView.findViewById(R.id.et_content),
                (LinearLayout) rootView.findViewById(R.id.layout_pay_type),
                (TextView) rootView.findViewById(R.id.tv_pay_type),
                (LinearLayout) rootView.findViewById(R.id.layout_nan_money),
                (EditText) rootView.findViewById(R.id.et_nan_money),
                (LinearLayout) rootView.findViewById(R.id.layout_nv_money),
                (EditText) rootView.findViewById(R.id.et_nv_money),
                (LinearLayout) rootView.findViewById(R.id.layout_statistics),
                (RecyclerView) rootView.findViewById(R.id.rv_statistics),
                (LinearLayout) rootView.findViewById(R.id.layout_check_join),
                (View) rootView.findViewById(R.id.view_badge),
                (TextView) rootView.findViewById(R.id.layout_manage),
                (TextView) rootView.findViewById(R.id.layout_member));
    }
}
