/*
 * Gives typed access to the views in the circle_sign_in_detail layout: two LinearLayout rows and
 * four TextViews. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id once and stores it in a final field. Callers then use getRoot to place
 * the tree and the fields to fill it, with no further lookups.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_sign_in_detail (written as the generated class would be).
 */
public final class CircleSignInDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTask;

    @NonNull
    public final TextView tvTaskType;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvSignIn;

    private CircleSignInDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTask, @NonNull TextView tvTaskType, @NonNull LinearLayout layoutTime, @NonNull TextView tvTime, @NonNull TextView tvDiamond, @NonNull TextView tvSignIn) {
        this.rootView = rootView;
        this.layoutTask = layoutTask;
        this.tvTaskType = tvTaskType;
        this.layoutTime = layoutTime;
        this.tvTime = tvTime;
        this.tvDiamond = tvDiamond;
        this.tvSignIn = tvSignIn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleSignInDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params from a container until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleSignInDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that match parent while
        // still returning the inflated root rather than parent itself. Attaching then happens by
        // hand below.
        View root = inflater.inflate(R.layout.circle_sign_in_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleSignInDetailBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, and each child is cast to its declared type. An id that
        // is absent leaves its field null with no check here, while a view of another type throws
        // ClassCastException.
        return new CircleSignInDetailBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.layout_task),
                (TextView) rootView.findViewById(R.id.tv_task_type),
                (LinearLayout) rootView.findViewById(R.id.layout_time),
                (TextView) rootView.findViewById(R.id.tv_time),
                (TextView) rootView.findViewById(R.id.tv_diamond),
                (TextView) rootView.findViewById(R.id.tv_sign_in));
    }
}
