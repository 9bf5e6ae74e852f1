/*
 * Binds the activity_limit_task layout: three TextViews and one RecyclerView under a LinearLayout
 * root. inflate builds the tree and calls bind, which resolves each child by ID and passes them to
 * the private constructor. No adapter is set on the list here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_limit_task (written as the generated class would be).
 */
public final class ActivityLimitTaskBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so iv_back must resolve to a TextView when bind casts it.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityLimitTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull TextView tvRule, @NonNull TextView tvDuration, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvRule = tvRule;
        this.tvDuration = tvDuration;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLimitTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Here the inflater only takes layout parameters from parent. addView is called below only
     * when attachToParent is true, so parent must not be null in that case.
     */
    @NonNull
    public static ActivityLimitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_limit_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is cast to its field type as it is found, and a mismatched class throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityLimitTaskBinding bind(@NonNull View rootView) {
        return new ActivityLimitTaskBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_rule),
                (TextView) rootView.findViewById(R.id.tv_duration),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
