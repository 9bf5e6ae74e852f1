/*
 * Binds the activity_relation_level_rule layout, exposing nine children of a LinearLayout root,
 * including two ImageViews, a ProgressBar and a RecyclerView. inflate creates the tree without
 * attaching it unless asked. bind then resolves each id, and the private constructor fixes the
 * references in public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_relation_level_rule (written as the generated class would be).
 */
public final class ActivityRelationLevelRuleBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View even though its id is toolbar. bind's (View) cast accepts any view class
     * there.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatarLeft;

    @NonNull
    public final ImageView ivAvatarRight;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvIntimacy;

    @NonNull
    public final TextView tvNextIntimacy;

    /**
     * Held as a ProgressBar so callers can set progress and max on it directly. bind casts the
     * progress_bar id to that class.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only the reference is kept. The caller must attach an adapter and a layout manager before
     * the list shows anything.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Two ImageView and three TextView parameters are adjacent, so the argument order in bind must
     * match exactly. A swap would compile but bind the wrong views.
     */
    private ActivityRelationLevelRuleBinding(@NonNull LinearLayout rootView, @NonNull View toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight, @NonNull TextView tvLevel, @NonNull TextView tvIntimacy, @NonNull TextView tvNextIntimacy, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.tvLevel = tvLevel;
        this.tvIntimacy = tvIntimacy;
        this.tvNextIntimacy = tvNextIntimacy;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root has to be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_relation_level_rule, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRelationLevelRuleBinding bind(@NonNull View rootView) {
        // The casts need a LinearLayout root and each id to be the listed class; otherwise a
        // ClassCastException is thrown.
        return new ActivityRelationLevelRuleBinding((LinearLayout) rootView,
                (View) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (ImageView) rootView.findViewById(R.id.iv_avatar_left),
                (ImageView) rootView.findViewById(R.id.iv_avatar_right),
                (TextView) rootView.findViewById(R.id.tv_level),
                (TextView) rootView.findViewById(R.id.tv_intimacy),
                (TextView) rootView.findViewById(R.id.tv_next_intimacy),
                (ProgressBar) rootView.findViewById(R.id.progress_bar),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
