/*
 * Binds the activity_one_key_hi_group layout. inflate builds the tree, and bind looks up six child
 * ids under the LinearLayout root and stores them in final fields through the private constructor.
 * The RecyclerView and LottieAnimationView come from libraries outside the platform, so the layout
 * must declare those classes for the casts in bind to hold.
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
import com.airbnb.lottie.LottieAnimationView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_one_key_hi_group (written as the generated class would be).
 */
public final class ActivityOneKeyHiGroupBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so bind stores the status_bar_view lookup without a cast.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind casts the empty_view id to LottieAnimationView, so that id must name this widget class
     * in the layout.
     */
    @NonNull
    public final LottieAnimationView emptyView;

    @NonNull
    public final TextView tvAction;

    /**
     * Stores the seven references as given. All arguments except the root are resolved by bind
     * before this runs.
     */
    private ActivityOneKeyHiGroupBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
            @NonNull ImageView ivBack, @NonNull TextView tvEdit, @NonNull RecyclerView recyclerView,
            @NonNull LottieAnimationView emptyView, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.ivBack = ivBack;
        this.tvEdit = tvEdit;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.tvAction = tvAction;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout params. Attachment happens in the next step, so
        // the returned root is the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.activity_one_key_hi_group, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyHiGroupBinding bind(@NonNull View rootView) {
        // Ids are looked up relative to the given root, and the cast on the first argument means
        // bind only accepts a LinearLayout root.
        return new ActivityOneKeyHiGroupBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.status_bar_view),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_edit),
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                (LottieAnimationView) rootView.findViewById(R.id.empty_view),
                (TextView) rootView.findViewById(R.id.tv_action));
    }
}
