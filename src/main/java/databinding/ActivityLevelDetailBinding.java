/*
 * Binds the activity_level_detail layout: a LinearLayout root with a RelativeLayout title bar,
 * three TextViews and two RecyclerViews. inflate creates the tree and hands its root to bind,
 * which resolves all six children by ID before constructing the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_level_detail (written as the generated class would be).
 */
public final class ActivityLevelDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Typed TextView, so the view at iv_back must be a TextView for the cast in bind to succeed.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final RecyclerView rvLevelTitle;

    @NonNull
    public final TextView tvScoreTip;

    @NonNull
    public final RecyclerView rvLevelDetail;

    /**
     * Arguments are positional, so swapping the two RecyclerViews in bind would still compile but
     * would bind each list field to the other view.
     */
    private ActivityLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull TextView ivBack, @NonNull TextView tvRule, @NonNull RecyclerView rvLevelTitle, @NonNull TextView tvScoreTip, @NonNull RecyclerView rvLevelDetail) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvRule = tvRule;
        this.rvLevelTitle = rvLevelTitle;
        this.tvScoreTip = tvScoreTip;
        this.rvLevelDetail = rvLevelDetail;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies only layout parameters during inflation. The root joins parent only when
     * attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_level_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are cast to their field types in constructor order. Any class mismatch, including a
     * root that is not a LinearLayout, throws ClassCastException.
     */
    @NonNull
    public static ActivityLevelDetailBinding bind(@NonNull View rootView) {
        return new ActivityLevelDetailBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_rule),
                (RecyclerView) rootView.findViewById(R.id.rv_level_title),
                (TextView) rootView.findViewById(R.id.tv_score_tip),
                (RecyclerView) rootView.findViewById(R.id.rv_level_detail));
    }
}
