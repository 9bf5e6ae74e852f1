/*
 * Binds the activity_my_authentication layout: a back ImageView, a TextView, a SwipeRefreshLayout
 * and a RecyclerView under a LinearLayout root. bind checks the four children in order and throws
 * NullPointerException naming the first missing one, so a binding is built only when all four are
 * present. inflate inflates the layout and calls bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_my_authentication (written as the generated class would be).
 */
public final class ActivityMyAuthenticationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvRule;

    /**
     * Bound separately from recyclerView; this class does not connect the two, and no refresh
     * listener is set here.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityMyAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvRule, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvRule = tvRule;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is passed, the inflater uses it only for layout parameters. Attachment happens
     * through addView only when attachToParent is true, and it needs a non-null parent.
     */
    @NonNull
    public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAuthenticationBinding bind(@NonNull View rootView) {
        // The typed local takes findViewById's generic result, so a view of the wrong class at
        // iv_back throws ClassCastException here, before the null check.
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            // Resolving the ID to its resource name makes the failure point at the exact missing
            // view rather than at a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        TextView tvRule = rootView.findViewById(R.id.tv_rule);
        if (tvRule == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_rule));
        }
        SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // Only reached when all four lookups succeeded; the root cast is the last place this
        // method can fail.
        return new ActivityMyAuthenticationBinding((LinearLayout) rootView, ivBack, tvRule, refreshLayout, recyclerView);
    }
}
