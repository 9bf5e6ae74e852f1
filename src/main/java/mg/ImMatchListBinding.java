/*
 * Gives typed access to the im_match_list layout: a RelativeLayout toolbar with a back ImageView,
 * and a FrameLayout container under a LinearLayout root. inflate creates the tree and bind fills
 * three final fields by id. Callers can place other content inside container.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout im_match_list (written as the generated class would be).
 */
public final class ImMatchListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ImageView back;

    /**
     * A FrameLayout slot inside the layout, exposed so that content can be added into it after
     * binding.
     */
    @NonNull
    public final FrameLayout container;

    private ImMatchListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar, @NonNull ImageView back, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.back = back;
        this.container = container;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets matching layout params. Attachment is done
        // separately and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.im_match_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMatchListBinding bind(@NonNull View rootView) {
        // The lookups search the whole tree, so back is found even when it is nested in the
        // toolbar. Missing ids leave null fields, with no exception.
        return new ImMatchListBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.back),
                (FrameLayout) rootView.findViewById(R.id.container));
    }
}
