/*
 * Wraps the main_circle layout: a LinearLayout root with a title bar, a back image, a title text
 * and a NoScrollViewPager from the app's own view package. inflate builds the tree, and bind
 * resolves the four children by id into final fields that the private constructor only stores.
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
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

/**
 * ViewBinding of layout main_circle (written as the generated class would be).
 */
public final class MainCircleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NoScrollViewPager viewPager;

    private MainCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout must create a NoScrollViewPager, or a subclass of it, for view_pager, because
        // bind casts to that class and would throw ClassCastException otherwise.
        View root = inflater.inflate(R.layout.main_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainCircleBinding bind(@NonNull View rootView) {
        // The root and each child are cast at runtime. A cast fails if the layout declares a
        // different widget type, and a missing id passes null through.
        return new MainCircleBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_title),
                (NoScrollViewPager) rootView.findViewById(R.id.view_pager));
    }
}
