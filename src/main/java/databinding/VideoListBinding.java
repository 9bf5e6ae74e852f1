/*
 * Binds the video_list layout, exposing a SmartRefreshLayout and a ViewPager2 under a FrameLayout
 * root. inflate creates the view tree and bind looks up both children once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding of layout video_list (written as the generated class would be).
 */
public final class VideoListBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private VideoListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent provides layout parameters during inflation. addView runs only when attachToParent is
     * true, which needs parent non-null.
     */
    @NonNull
    public static VideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoListBinding bind(@NonNull View rootView) {
        // Both casts throw ClassCastException if the layout uses other classes at these ids. An
        // absent id leaves the field null.
        return new VideoListBinding((FrameLayout) rootView,
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (ViewPager2) rootView.findViewById(R.id.view_pager));
    }
}
