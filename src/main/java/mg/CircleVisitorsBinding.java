/*
 * Gives typed access to the circle_visitors layout: a SmartRefreshLayout and a RecyclerView under
 * a LinearLayout root. The inflate overloads create the tree, and bind resolves the two children
 * by id and stores them. The caller uses recyclerView for the list and refreshLayout for pull
 * gestures.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding of layout circle_visitors (written as the generated class would be).
 */
public final class CircleVisitorsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private CircleVisitorsBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleVisitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. The manual addView below does the
        // attaching, so the returned root is always the inflated view.
        View root = inflater.inflate(R.layout.circle_visitors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleVisitorsBinding bind(@NonNull View rootView) {
        // The children are located anywhere under the root by id, so this holds whether or not
        // recycler_view sits inside refresh_layout. A missing id leaves a null field.
        return new CircleVisitorsBinding((LinearLayout) rootView,
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
