/*
 * Resolves layout activity_circle_update into ten child views under a LinearLayout root: a toolbar
 * with ivBack and eight TextViews. The inflate overloads create the tree and hand it to bind,
 * which walks the ids once. After that the fields refer to the live views, so text set through
 * them appears wherever that tree is displayed.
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
 * ViewBinding of layout activity_circle_update (written as the generated class would be).
 */
public final class ActivityCircleUpdateBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTrendsNum;

    @NonNull
    public final TextView tvComplianceTrends;

    @NonNull
    public final TextView tvUserNum;

    @NonNull
    public final TextView tvComplianceUser;

    @NonNull
    public final TextView tvCountTip;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    /**
     * Eight TextView parameters sit in a row, so a swap between bind and this constructor compiles
     * and puts each value in the wrong place. tvDay, tvHour and tvMinute in particular must follow
     * bind's order.
     */
    private ActivityCircleUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView ivBack, @NonNull TextView tvTrendsNum, @NonNull TextView tvComplianceTrends, @NonNull TextView tvUserNum, @NonNull TextView tvComplianceUser, @NonNull TextView tvCountTip, @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMinute) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.tvTrendsNum = tvTrendsNum;
        this.tvComplianceTrends = tvComplianceTrends;
        this.tvUserNum = tvUserNum;
        this.tvComplianceUser = tvComplianceUser;
        this.tvCountTip = tvCountTip;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
    }

    /**
     * Returns the LinearLayout that bind received; every call gives back that same object.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent so its layout params fit it, but it is never
        // attached automatically; the flag below decides.
        View root = inflater.inflate(R.layout.activity_circle_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are resolved by a depth-first search from rootView, so when two views share an id, the
     * first one found is stored.
     */
    @NonNull
    public static ActivityCircleUpdateBinding bind(@NonNull View rootView) {
        return new ActivityCircleUpdateBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_trends_num),
                (TextView) rootView.findViewById(R.id.tv_compliance_trends),
                (TextView) rootView.findViewById(R.id.tv_user_num),
                (TextView) rootView.findViewById(R.id.tv_compliance_user),
                (TextView) rootView.findViewById(R.id.tv_count_tip),
                (TextView) rootView.findViewById(R.id.tv_day),
                (TextView) rootView.findViewById(R.id.tv_hour),
                (TextView) rootView.findViewById(R.id.tv_minute));
    }
}
