/*
 * Binds the view_custom_more layout, holding its FrameLayout root and the RecyclerView found by
 * R.id.recycler_view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout view_custom_more (written as the generated class would be).
 */
public final class ViewCustomMoreBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ViewCustomMoreBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent shapes the root's layout parameters during inflation. The root joins parent only when
     * attachToParent is true, and that needs parent non-null.
     */
    @NonNull
    public static ViewCustomMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_custom_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomMoreBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout and recycler_view a RecyclerView, or a cast throws. A
        // missing id stores null.
        return new ViewCustomMoreBinding((FrameLayout) rootView,
                (RecyclerView) rootView.findViewById(R.id.recycler_view));
    }
}
