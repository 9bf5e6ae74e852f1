/*
 * Wraps the activity_informant_center_tab layout: two text views, a TabLayout and a ViewPager
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which finds the four
 * children by ID and builds the binding. Nothing here links the tabs to the pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.chengz.czapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding of layout activity_informant_center_tab (written as the generated class would be).
 */
public final class ActivityInformantCenterTabBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView serviceButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityInformantCenterTabBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView serviceButton, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.serviceButton = serviceButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInformantCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. It receives the root through
     * addView only when attachToParent is true, and it must then be non-null.
     */
    @NonNull
    public static ActivityInformantCenterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_informant_center_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is cast straight to its field type. A view of another class at back_button,
     * service_button, tab_layout or view_pager, or a root that is not a LinearLayout, throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityInformantCenterTabBinding bind(@NonNull View rootView) {
        return new ActivityInformantCenterTabBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.service_button),
                (TabLayout) rootView.findViewById(R.id.tab_layout),
                (ViewPager) rootView.findViewById(R.id.view_pager));
    }
}
