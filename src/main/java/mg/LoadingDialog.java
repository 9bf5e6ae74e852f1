/*
 * Gives typed access to the activity_message_full layout. Its FrameLayout root holds a
 * DrawerLayout, toolbar-style ImageViews, stage layouts, a SmartRefreshLayout, a
 * ConversationLayout, three overlay views, and a filter drawer with its own list and save button.
 * Both inflate overloads produce the tree and pass its root to bind. bind resolves all sixteen
 * children by id in one pass and stores them in final fields. Callers then reach any of these
 * widgets directly, without further lookups.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

/**
 * ViewBinding of layout activity_message_full (written as the generated class would be).
 */
public final class LoadingDialog {
    /**
     * A FrameLayout root, so the DrawerLayout is a child here rather than the root, unlike in
     * FragmentHomeBinding.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final ImageView filterButton;

    @NonNull
    public final ImageView publishButton;

    @NonNull
    public final LinearLayout stageTwoLayout;

    @NonNull
    public final LinearLayout stageThreeLayout;

    @NonNull
    public final TextView refreshButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A conversation list widget from an external UI kit. It is only located and held here, and
     * none of its setup happens in this class.
     */
    @NonNull
    public final ConversationLayout conversationLayout;

    /**
     * These three fields are typed as plain View, so their casts never fail. Only a missing id can
     * leave them null.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final View coverView;

    @NonNull
    public final View shieldView;

    /**
     * Found from the root like every other child, so the lookup succeeds wherever this sits inside
     * drawerLayout.
     */
    @NonNull
    public final LinearLayout filterDrawer;

    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final TextView saveButton;

    /**
     * Only stores the arguments, in the same order that bind passes them. Adding a view means
     * changing both the parameter list and the bind call.
     */
    private LoadingDialog(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ImageView backButton, @NonNull ImageView refreshIcon, @NonNull ImageView filterButton, @NonNull ImageView publishButton, @NonNull LinearLayout stageTwoLayout, @NonNull LinearLayout stageThreeLayout, @NonNull TextView refreshButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull ConversationLayout conversationLayout, @NonNull View maskView, @NonNull View coverView, @NonNull View shieldView, @NonNull LinearLayout filterDrawer, @NonNull RecyclerView filterRecyclerView, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.backButton = backButton;
        this.refreshIcon = refreshIcon;
        this.filterButton = filterButton;
        this.publishButton = publishButton;
        this.stageTwoLayout = stageTwoLayout;
        this.stageThreeLayout = stageThreeLayout;
        this.refreshButton = refreshButton;
        this.refreshLayout = refreshLayout;
        this.conversationLayout = conversationLayout;
        this.maskView = maskView;
        this.coverView = coverView;
        this.shieldView = shieldView;
        this.filterDrawer = filterDrawer;
        this.filterRecyclerView = filterRecyclerView;
        this.saveButton = saveButton;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialog inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate. The caller must add the root to a parent before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialog inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the FrameLayout root itself, which bind then
        // casts. Returning parent instead would make that cast fail.
        View root = inflater.inflate(R.layout.activity_message_full, parent, false);
        // Attaching here requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialog bind(@NonNull View rootView) {
        // No null checks are made. A missing id stores null in its field, and a view of another
        // type throws ClassCastException before the binding exists.
        return new LoadingDialog((FrameLayout) rootView,
                (DrawerLayout) rootView.findViewById(R.id.drawer_layout),
                (ImageView) rootView.findViewById(R.id.back_button),
                (ImageView) rootView.findViewById(R.id.refresh_icon),
                (ImageView) rootView.findViewById(R.id.filter_button),
                (ImageView) rootView.findViewById(R.id.publish_button),
                (LinearLayout) rootView.findViewById(R.id.stage_two_layout),
                (LinearLayout) rootView.findViewById(R.id.stage_three_layout),
                (TextView) rootView.findViewById(R.id.refresh_button),
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (ConversationLayout) rootView.findViewById(R.id.conversation_layout),
                (View) rootView.findViewById(R.id.mask_view),
                (View) rootView.findViewById(R.id.cover_view),
                (View) rootView.findViewById(R.id.shield_view),
                (LinearLayout) rootView.findViewById(R.id.filter_drawer),
                (RecyclerView) rootView.findViewById(R.id.filter_recycler_view),
                (TextView) rootView.findViewById(R.id.save_button));
    }
}
