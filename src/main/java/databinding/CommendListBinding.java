/*
 * Binds the commend_list layout: a root LinearLayout holding two TextViews, a RelativeLayout and a
 * ViewPager. The inflate overloads create the root and call bind. bind looks up the four children
 * by id and stores them in final fields alongside the root.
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
import androidx.viewpager.widget.ViewPager;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout commend_list (written as the generated class would be).
 */
public final class CommendListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView releaseButton;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * backButton and releaseButton are both TextViews, so bind must pass them in this order or
     * each field will refer to the other's view.
     */
    private CommendListBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView releaseButton, @NonNull RelativeLayout toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.releaseButton = releaseButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added with addView only if attachToParent is true.
     * parent may therefore be null only when attachToParent is false.
     */
    @NonNull
    public static CommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout and each child must match its cast, or ClassCastException is
     * thrown.
     */
    @NonNull
    public static CommendListBinding bind(@NonNull View rootView) {
        return new CommendListBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.release_button),
                (RelativeLayout) rootView.findViewById(R.id.toolbar),
                (ViewPager) rootView.findViewById(R.id.view_pager));
    }
}
