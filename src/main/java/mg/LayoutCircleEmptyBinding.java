/*
 * Wraps a single StateLayout that is both the root and the only bound view of layout_circle_empty.
 * It has no inflate methods. bind is given an existing view, such as an included layout found by
 * id, and stores it twice.
 */
package mg;

import android.view.View;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * ViewBinding of layout layout_circle_empty (written as the generated class would be).
 */
public final class LayoutCircleEmptyBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final StateLayout emptyView;

    private LayoutCircleEmptyBinding(@NonNull StateLayout rootView, @NonNull StateLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCircleEmptyBinding bind(@NonNull View rootView) {
        // Both fields receive the same view, so getRoot() and emptyView are always one object. A
        // null argument yields a binding whose two fields are both null.
        return new LayoutCircleEmptyBinding((StateLayout) rootView, (StateLayout) rootView);
    }
}
