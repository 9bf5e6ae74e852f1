/*
 * Wraps the look_at_me layout: a LinearLayout root with a title bar, a back image and a
 * RecyclerView, found once by id in bind. inflate creates the tree and delegates to bind, which
 * feeds the private constructor, so every instance comes from one of these factories.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout look_at_me (written as the generated class would be).
 */
public final class LookAtMeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    private LookAtMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LookAtMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree, so the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LookAtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false and addView runs separately because inflating with attach true would
        // return the parent instead of the layout's own root. This way bind always receives the
        // look_at_me root.
        View root = inflater.inflate(R.layout.look_at_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LookAtMeBinding bind(@NonNull View rootView) {
        // ivBack and recyclerView are searched for anywhere under the root, not only among its
        // direct children.
        return new LookAtMeBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
