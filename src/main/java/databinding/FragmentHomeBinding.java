/*
 * Maps the fragment_home_tab layout's views to final fields under a LinearLayout root. Unlike most
 * bindings, the constructor takes only the root and performs all eight id lookups itself, so bind
 * does nothing but cast the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.chengz.czapp.R;

/**
 * ViewBinding of HomeTabFragment's layout (fragment_home_tab; mg.FragmentHomeBinding of
 * HomeFragment holds fragment_home), written as the generated class would be.
 */
public final class FragmentHomeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView claimButton;
    /**
     * Typed as plain View, so any widget class with this id is accepted without a cast.
     */
    @NonNull
    public final View homeIndicator;
    @NonNull
    public final TextView homeTabText;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llVideo;
    @NonNull
    public final View videoIndicator;
    @NonNull
    public final TextView videoTabText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each field is assigned from findViewById's generic return, which infers the field's type. A
     * view with a matching id but a different class throws ClassCastException at that assignment.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.claimButton = rootView.findViewById(R.id.claim_button);
        this.homeIndicator = rootView.findViewById(R.id.home_indicator);
        this.homeTabText = rootView.findViewById(R.id.home_tab_text);
        this.llHome = rootView.findViewById(R.id.ll_home);
        this.llVideo = rootView.findViewById(R.id.ll_video);
        this.videoIndicator = rootView.findViewById(R.id.video_indicator);
        this.videoTabText = rootView.findViewById(R.id.video_tab_text);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_home_tab, not a layout named after the class. The parent is used only
        // for LayoutParams, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Casting the root is the only work here; the ClassCastException for a non-LinearLayout
        // root is thrown before any child lookup runs.
        return new FragmentHomeBinding((LinearLayout) rootView);
    }
}
