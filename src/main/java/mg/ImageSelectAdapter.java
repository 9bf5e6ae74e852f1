/*
 * Gives typed access to the circle_search layout: a Toolbar, back and search TextViews, an
 * EditText for input, a RecyclerView, and an included empty-state layout. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the plain views and delegates the
 * included part to LayoutCircleEmptyBinding, so the returned object nests a second binding.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_search (written as the generated class would be).
 */
public final class ImageSelectAdapter {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding for the view with id empty, built by LayoutCircleEmptyBinding.bind. Access
     * its StateLayout through empty.emptyView or empty.getRoot().
     */
    @NonNull
    public final LayoutCircleEmptyBinding empty;

    private ImageSelectAdapter(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView backButton, @NonNull EditText searchInput, @NonNull TextView searchButton, @NonNull RecyclerView recyclerView, @NonNull LayoutCircleEmptyBinding empty) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.empty = empty;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSelectAdapter inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSelectAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached, because attachToRoot is false, with layout params from
        // parent when one is given. A true flag then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.circle_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSelectAdapter bind(@NonNull View rootView) {
        // Toolbar here is the androidx appcompat class, so a layout using the platform Toolbar
        // would fail this cast.
        return new ImageSelectAdapter((LinearLayout) rootView,
                (Toolbar) rootView.findViewById(R.id.toolbar),
                (TextView) rootView.findViewById(R.id.back_button),
                (EditText) rootView.findViewById(R.id.search_input),
                (TextView) rootView.findViewById(R.id.search_button),
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                LayoutCircleEmptyBinding.bind(rootView.findViewById(R.id.empty)));
    }
}
