/*
 * Binds the views of the dialog_goddess_rule layout to typed fields: a RecyclerView and two
 * TextViews under a LinearLayout root. Both inflate overloads create the layout and then call
 * bind. Callers that already hold an inflated root can call bind directly. bind looks up each
 * child by id, and the private constructor stores the results in final fields, so an instance
 * never changes after it is built.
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
 * ViewBinding of layout dialog_goddess_rule (written as the generated class would be).
 */
public final class DialogGoddessRuleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView btnClose;

    private DialogGoddessRuleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvOther, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvOther = tvOther;
        this.btnClose = btnClose;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoddessRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's own layout_width and layout_height attributes are
        // not turned into LayoutParams until some container adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoddessRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout attributes become LayoutParams of the
        // parent's type. Attaching by hand afterwards means bind always receives the inflated
        // root, not the parent that LayoutInflater returns when it attaches itself. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_goddess_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoddessRuleBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException unless rootView is a LinearLayout. Each child
        // lookup is passed to the constructor exactly as findViewById returned it.
        return new DialogGoddessRuleBinding((LinearLayout) rootView,
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                (TextView) rootView.findViewById(R.id.tv_other),
                (TextView) rootView.findViewById(R.id.btn_close));
    }
}
