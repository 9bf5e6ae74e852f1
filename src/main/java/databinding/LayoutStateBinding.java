/*
 * Binds the layout_state layout: a FrameLayout root wrapping a StateLayout from the app's utils
 * package. inflate builds the tree and bind stores the root and the state_layout child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * ViewBinding of layout layout_state (written as the generated class would be).
 */
public final class LayoutStateBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as the project's StateLayout, so the view declared under state_layout must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final StateLayout stateLayout;

    private LayoutStateBinding(@NonNull FrameLayout rootView, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateBinding bind(@NonNull View rootView) {
        // The lookup is unchecked; an absent state_layout id gives a null stateLayout.
        return new LayoutStateBinding((FrameLayout) rootView,
                (StateLayout) rootView.findViewById(R.id.state_layout));
    }
}
