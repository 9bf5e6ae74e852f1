/*
 * Gives typed access to the goddess_level_rule layout: a back view, a toolbar and two
 * RecyclerViews under a LinearLayout root. The inflate overloads produce the tree, and bind
 * resolves the four children by id and hands them to the constructor. Callers attach separate
 * adapters to manLevelList and goddessLevelList through these fields.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout goddess_level_rule (written as the generated class would be).
 */
public final class GoddessLevelRuleBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so only View methods such as click listeners are available without a
     * further cast.
     */
    @NonNull
    public final View back;

    @NonNull
    public final View toolbar;

    @NonNull
    public final RecyclerView manLevelList;

    @NonNull
    public final RecyclerView goddessLevelList;

    private GoddessLevelRuleBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull View toolbar, @NonNull RecyclerView manLevelList, @NonNull RecyclerView goddessLevelList) {
        this.rootView = rootView;
        this.back = back;
        this.toolbar = toolbar;
        this.manLevelList = manLevelList;
        this.goddessLevelList = goddessLevelList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoddessLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoddessLevelRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the inflated root, not parent, comes back. A
        // true attach flag then adds it by hand, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.goddess_level_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoddessLevelRuleBinding bind(@NonNull View rootView) {
        // The View casts on back and toolbar cannot fail for any view. Only the root and the two
        // RecyclerView casts can throw, and a missing id leaves its field null.
        return new GoddessLevelRuleBinding((LinearLayout) rootView,
                (View) rootView.findViewById(R.id.back),
                (View) rootView.findViewById(R.id.toolbar),
                (RecyclerView) rootView.findViewById(R.id.man_level_list),
                (RecyclerView) rootView.findViewById(R.id.goddess_level_list));
    }
}
