/*
 * Binds the circle_activity layout: a title bar with back and search icons, a TabLayout and a
 * ViewPager. The caller either inflates the layout through inflate or passes an existing tree to
 * bind. bind looks up every child by id once and keeps it in a final field. getRoot hands back the
 * top LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.chengz.czapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding of layout circle_activity (written as the generated class would be).
 */
public final class CircleActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView search;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is the original androidx ViewPager class, not ViewPager2, so the layout's view_pager
     * must be that class for the cast in bind.
     */
    @NonNull
    public final ViewPager viewPager;

    private CircleActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView back, @NonNull ImageView search, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.back = back;
        this.search = search;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived LayoutParams, so the caller
        // attaches getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself. Attaching is then
        // done by hand below, only when the caller asks for it.
        View root = inflater.inflate(R.layout.circle_activity, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleActivityBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or this cast throws. Each child lookup returns null for
        // an id the layout lacks.
        return new CircleActivityBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.back),
                (ImageView) rootView.findViewById(R.id.search),
                (TabLayout) rootView.findViewById(R.id.tab_layout),
                (ViewPager) rootView.findViewById(R.id.view_pager));
    }
}
