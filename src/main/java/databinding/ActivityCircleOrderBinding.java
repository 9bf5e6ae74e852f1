/*
 * Wraps layout activity_circle_order. inflate builds the view tree, bind pulls out the title bar,
 * back button and RecyclerView by id, and getRoot returns the top LinearLayout for the caller to
 * show.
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
 * ViewBinding of layout activity_circle_order (written as the generated class would be).
 */
public final class ActivityCircleOrderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCircleOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_circle_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No presence check runs on these lookups: each result is cast and stored as found, and a view
     * whose type differs from the cast fails with ClassCastException.
     */
    @NonNull
    public static ActivityCircleOrderBinding bind(@NonNull View rootView) {
        return new ActivityCircleOrderBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.back_button),
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
