/*
 * Provides typed, final fields for the views of the activity_zone layout, so that callers do not
 * look them up by id. inflate creates the tree and delegates to bind. bind finds each of the 16
 * child ids once and passes them, with the root, to the private constructor. The binding is fixed
 * to that one tree for its lifetime, and getRoot returns the tree's top LinearLayout.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding of layout activity_zone (written as the generated class would be).
 */
public final class ActivityZoneBinding {
    /**
     * The private root is returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivAvatarLeft;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ImageView ivAvatarRight;

    @NonNull
    public final LinearLayout layoutContact;

    @NonNull
    public final TextView tvCompanionTime;

    @NonNull
    public final TextView tvCompanionValue;

    /**
     * progressBar is the only ProgressBar in this binding. bind casts progress_bar at runtime, so
     * the layout must declare a ProgressBar or a subclass there.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvClockContent;

    @NonNull
    public final TextView tvClockIn;

    @NonNull
    public final TextView tvClockTip;

    @NonNull
    public final TextView tvClockInDays;

    /**
     * refresh_layout and recycler_view are the same id names used by the invite layout's binding.
     * Because each bind searches only its own root, the lookups do not interfere.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter order must match the argument order in bind. There are seven TextViews and
     * five ImageViews, so a swap among them would compile and silently attach the wrong view.
     */
    private ActivityZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRule, @NonNull ImageView ivMore, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivLine, @NonNull ImageView ivAvatarRight, @NonNull LinearLayout layoutContact, @NonNull TextView tvCompanionTime, @NonNull TextView tvCompanionValue, @NonNull ProgressBar progressBar, @NonNull ImageView ivIcon, @NonNull TextView tvClockContent, @NonNull TextView tvClockIn, @NonNull TextView tvClockTip, @NonNull TextView tvClockInDays, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvRule = tvRule;
        this.ivMore = ivMore;
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivLine = ivLine;
        this.ivAvatarRight = ivAvatarRight;
        this.layoutContact = layoutContact;
        this.tvCompanionTime = tvCompanionTime;
        this.tvCompanionValue = tvCompanionValue;
        this.progressBar = progressBar;
        this.ivIcon = ivIcon;
        this.tvClockContent = tvClockContent;
        this.tvClockIn = tvClockIn;
        this.tvClockTip = tvClockTip;
        this.tvClockInDays = tvClockInDays;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload inflates without a parent and without attaching, so root layout params are
     * left unset.
     */
    @NonNull
    public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root instead of the parent. The
        // parent, if given, only supplies layout params. Attaching is done on the next line.
        View root = inflater.inflate(R.layout.activity_zone, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZoneBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws. Each id is looked up in the root's
        // subtree, and a lookup that finds nothing returns null and is stored as is.
        return new ActivityZoneBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_rule),
                (ImageView) rootView.findViewById(R.id.iv_more),
                (ImageView) rootView.findViewById(R.id.iv_avatar_left),
                (ImageView) rootView.findViewById(R.id.iv_line),
                (ImageView) rootView.findViewById(R.id.iv_avatar_right),
                (LinearLayout) rootView.findViewById(R.id.layout_contact),
                (TextView) rootView.findViewById(R.id.tv_companion_time),
                (TextView) rootView.findViewById(R.id.tv_companion_value),
                (ProgressBar) rootView.findViewById(R.id.progress_bar),
                (ImageView) rootView.findViewById(R.id.iv_icon),
                (TextView) rootView.findViewById(R.id.tv_clock_content),
                (TextView) rootView.findViewById(R.id.tv_clock_in),
                (TextView) rootView.findViewById(R.id.tv_clock_tip),
                (TextView) rootView.findViewById(R.id.tv_clock_in_days),
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
