/*
 * Holds typed references into the circle_sign_in_list layout: a root LinearLayout and seven
 * children. Among them are a ViewPager with two ImageViews whose ids name indicators, and a
 * SmartRefreshLayout next to a RecyclerView. Either inflate overload yields the root and passes it
 * to bind, which finds each child by id and stores it through the private constructor. The
 * references are final and are set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding of layout circle_sign_in_list (written as the generated class would be).
 */
public final class CircleSignInListBinding {
    /**
     * Comes from casting the inflated root in bind, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView indicatorFirst;

    @NonNull
    public final ImageView indicatorSecond;

    /**
     * Typed with the refresh library's SmartRefreshLayout class; this binding only stores it and
     * configures nothing on it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private and fed only by bind. Parameter order must match bind's argument order; the two
     * ImageView parameters sit side by side, so swapping them would compile unnoticed.
     */
    private CircleSignInListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topBar, @NonNull TextView backButton, @NonNull ViewPager viewPager, @NonNull ImageView indicatorFirst, @NonNull ImageView indicatorSecond, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.viewPager = viewPager;
        this.indicatorFirst = indicatorFirst;
        this.indicatorSecond = indicatorSecond;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleSignInListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams during inflation. It must be non-null when attachToParent
     * is true, because addView is then called on it.
     */
    @NonNull
    public static CircleSignInListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_sign_in_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup searches under rootView. A view whose real type differs from its cast makes
     * bind throw ClassCastException.
     */
    @NonNull
    public static CircleSignInListBinding bind(@NonNull View rootView) {
        return new CircleSignInListBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.top_bar),
                (TextView) rootView.findViewById(R.id.back_button),
                (ViewPager) rootView.findViewById(R.id.view_pager),
                (ImageView) rootView.findViewById(R.id.indicator_first),
                (ImageView) rootView.findViewById(R.id.indicator_second),
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
