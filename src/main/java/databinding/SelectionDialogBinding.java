/*
 * Binds the selection_dialog layout, exposing its text views, its RecyclerView and the view with
 * id btn_close. The inflate overloads feed the root to bind, which does every lookup once and
 * stores the results in final fields.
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
 * ViewBinding of layout selection_dialog (written as the generated class would be).
 */
public final class SelectionDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnClose;

    private SelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.btnClose = btnClose;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only for layout parameters and never attaches. Attaching happens in
     * the following step, only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionDialogBinding bind(@NonNull View rootView) {
        // tvTitle and titleText both come from the single R.id.tv_title lookup, so setting text
        // through either changes the same view. Each cast throws ClassCastException if the root or
        // a child is not the declared class. An id that is not found gives a null field.
        return new SelectionDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_title),
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                (TextView) rootView.findViewById(R.id.btn_close));
    }
}
