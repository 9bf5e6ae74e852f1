/*
 * Gives typed access to the fragment_home layout, whose root is a DrawerLayout holding tabs,
 * indicators, search views, avatars and a NoScrollViewPager. Unlike most bindings in this
 * document, bind only casts the root. The private constructor performs every child lookup itself,
 * so creating the object and resolving the views happen in one step. There is no single-argument
 * inflate, so callers must supply the parent and the attach flag.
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
import com.chengz.czapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

/**
 * ViewBinding of layout fragment_home (written as the generated class would be).
 */
public final class FragmentHomeBinding {
    /**
     * The same object as drawerLayout. Both fields point to the root.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView circleTypeItem0;
    @NonNull
    public final TextView circleTypeItem1;
    @NonNull
    public final TextView circleTypeItem2;
    @NonNull
    public final TextView cityGuideItem;
    /**
     * Assigned from the root itself, not found by id, so it is never null once construction
     * succeeds.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout drawerMenu;
    @NonNull
    public final LinearLayout headerInfo;
    @NonNull
    public final ImageView heartbeatView;
    @NonNull
    public final View indicatorFirst;
    @NonNull
    public final View indicatorSecond;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivSeenMeAvatar;
    @NonNull
    public final TextView searchCollapsed;
    @NonNull
    public final TextView searchExpanded;
    @NonNull
    public final FrameLayout seenMeLayout;
    @NonNull
    public final LinearLayout tabFirst;
    @NonNull
    public final LinearLayout tabSecond;
    @NonNull
    public final TextView tvTabFirst;
    @NonNull
    public final TextView tvTabSecond;
    @NonNull
    public final FrameLayout userEnterContainer;
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Each child is found with the generic findViewById. The cast to the field type happens at
     * assignment, so a view of the wrong type throws ClassCastException here, while a missing id
     * silently stores null.
     */
    private FragmentHomeBinding(@NonNull DrawerLayout rootView) {
        this.rootView = rootView;
        // Reuses the root so that drawer calls can go through either field.
        this.drawerLayout = rootView;
        this.appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        this.circleTypeItem0 = rootView.findViewById(R.id.circle_type_item0);
        this.circleTypeItem1 = rootView.findViewById(R.id.circle_type_item1);
        this.circleTypeItem2 = rootView.findViewById(R.id.circle_type_item2);
        this.cityGuideItem = rootView.findViewById(R.id.city_guide_item);
        this.drawerMenu = rootView.findViewById(R.id.drawer_menu);
        this.headerInfo = rootView.findViewById(R.id.header_info);
        this.heartbeatView = rootView.findViewById(R.id.heartbeat_view);
        this.indicatorFirst = rootView.findViewById(R.id.indicator_first);
        this.indicatorSecond = rootView.findViewById(R.id.indicator_second);
        this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
        this.ivSeenMeAvatar = rootView.findViewById(R.id.iv_seen_me_avatar);
        this.searchCollapsed = rootView.findViewById(R.id.search_collapsed);
        this.searchExpanded = rootView.findViewById(R.id.search_expanded);
        this.seenMeLayout = rootView.findViewById(R.id.seen_me_layout);
        this.tabFirst = rootView.findViewById(R.id.tab_first);
        this.tabSecond = rootView.findViewById(R.id.tab_second);
        this.tvTabFirst = rootView.findViewById(R.id.tv_tab_first);
        this.tvTabSecond = rootView.findViewById(R.id.tv_tab_second);
        this.userEnterContainer = rootView.findViewById(R.id.user_enter_container);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate entry point. Passing null with attachToParent false gives a
     * detached root, and passing true requires a non-null parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, and that
        // view is then cast to DrawerLayout in bind.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the view passed in is not a DrawerLayout, before any
        // child lookup runs.
        return new FragmentHomeBinding((DrawerLayout) rootView);
    }
}
