/*
 * Exposes the views of the circle_guard_vip_buy layout as typed, final fields so that callers skip
 * id lookups. inflate creates the tree and passes it to bind. bind finds each of the 13 child ids
 * once and feeds them, with the root, into the private constructor. getRoot returns the top
 * LinearLayout, and bind can also wrap a tree that was inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_guard_vip_buy (written as the generated class would be).
 */
public final class CircleGuardVipBuyBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * toolbar is cast to LinearLayout in bind, so the toolbar id must name a LinearLayout or a
     * subclass in this layout.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvGuardLevel;

    @NonNull
    public final LinearLayout layoutMonth;

    @NonNull
    public final TextView tvMonthPrice;

    @NonNull
    public final LinearLayout layoutYear;

    @NonNull
    public final TextView tvYearPrice;

    @NonNull
    public final LinearLayout layoutEternity;

    @NonNull
    public final TextView tvEternityPrice;

    @NonNull
    public final TextView tvValidity;

    /**
     * rvEquity is the only RecyclerView in this binding and comes from the AndroidX class. The
     * layout must use that class under rv_equity for the cast to pass.
     */
    @NonNull
    public final RecyclerView rvEquity;

    @NonNull
    public final TextView tvPay;

    /**
     * The 14 views arrive positionally in bind's order. The layout and price TextView pairs
     * alternate in type, but the TextViews alone number six, so swapping any two of them would
     * compile and mis-wire fields.
     */
    private CircleGuardVipBuyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView tvGuardLevel, @NonNull LinearLayout layoutMonth, @NonNull TextView tvMonthPrice, @NonNull LinearLayout layoutYear, @NonNull TextView tvYearPrice, @NonNull LinearLayout layoutEternity, @NonNull TextView tvEternityPrice, @NonNull TextView tvValidity, @NonNull RecyclerView rvEquity, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvGuardLevel = tvGuardLevel;
        this.layoutMonth = layoutMonth;
        this.tvMonthPrice = tvMonthPrice;
        this.layoutYear = layoutYear;
        this.tvYearPrice = tvYearPrice;
        this.layoutEternity = layoutEternity;
        this.tvEternityPrice = tvEternityPrice;
        this.tvValidity = tvValidity;
        this.rvEquity = rvEquity;
        this.tvPay = tvPay;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleGuardVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleGuardVipBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The call always inflates with attach set to false, so it returns the new root rather
        // than the parent. The next lines attach the root only on request.
        View root = inflater.inflate(R.layout.circle_guard_vip_buy, parent, false);
        // A true attachToParent requires a non-null parent, since addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleGuardVipBuyBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout for the unchecked cast. Each id is searched across the
        // whole tree, and one that is not found is stored as null.
        return new CircleGuardVipBuyBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_guard_level),
                (LinearLayout) rootView.findViewById(R.id.layout_month),
                (TextView) rootView.findViewById(R.id.tv_month_price),
                (LinearLayout) rootView.findViewById(R.id.layout_year),
                (TextView) rootView.findViewById(R.id.tv_year_price),
                (LinearLayout) rootView.findViewById(R.id.layout_eternity),
                (TextView) rootView.findViewById(R.id.tv_eternity_price),
                (TextView) rootView.findViewById(R.id.tv_validity),
                (RecyclerView) rootView.findViewById(R.id.rv_equity),
                (TextView) rootView.findViewById(R.id.tv_pay));
    }
}
