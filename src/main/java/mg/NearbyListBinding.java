/*
 * Gives typed access to the nearby_list layout: a FrameLayout root with an included empty-state
 * layout, a RecyclerView and a SmartRefreshLayout. The child lookups happen in the private
 * constructor, so bind only casts the root and passes it on.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding of layout nearby_list (written as the generated class would be).
 */
public final class NearbyListBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LayoutCircleEmptyBinding emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private NearbyListBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The empty_layout view is wrapped in its own binding, so its children are reached through
        // emptyLayout rather than from this root.
        this.emptyLayout = LayoutCircleEmptyBinding.bind(rootView.findViewById(R.id.empty_layout));
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root to the parent only on request, so the parent just
        // supplies layout params.
        View root = inflater.inflate(R.layout.nearby_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyListBinding bind(@NonNull View rootView) {
        return new NearbyListBinding((FrameLayout) rootView);
    }
}
