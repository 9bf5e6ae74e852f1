/*
 * Binds the dynamic_page layout, whose root is a FrameLayout, to typed fields: a LinearLayout, a
 * TextView, a RecyclerView and a nested LayoutStateBinding for an included layout. The inflate
 * overloads create the layout and delegate to bind. bind looks up the direct views by id, and for
 * the include it finds the included root and binds it through LayoutStateBinding.bind, so one call
 * wires both levels.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout dynamic_page (written as the generated class would be).
 */
public final class DynamicPageBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView chatButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds a separate binding object for the included layout, whose views are reached through it
     * rather than through fields of this class.
     */
    @NonNull
    public final LayoutStateBinding stateInclude;

    private DynamicPageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionContainer, @NonNull TextView chatButton, @NonNull RecyclerView recyclerView, @NonNull LayoutStateBinding stateInclude) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.chatButton = chatButton;
        this.recyclerView = recyclerView;
        this.stateInclude = stateInclude;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams for the FrameLayout root; attaching separately keeps
        // the root itself as bind's argument. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dynamic_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicPageBinding bind(@NonNull View rootView) {
        // The view with id state_include is the root of the included layout, and it is passed to
        // LayoutStateBinding.bind to build the nested binding. The FrameLayout cast throws
        // ClassCastException for any other root type.
        return new DynamicPageBinding((FrameLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.action_container),
                (TextView) rootView.findViewById(R.id.chat_button),
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                LayoutStateBinding.bind(rootView.findViewById(R.id.state_include)));
    }
}
