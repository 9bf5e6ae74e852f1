/*
 * Binds the circle_create_model layout: a title bar with a close button, two tab text views, two
 * LinearLayout sections, a money EditText, a mode selector, a cycle-unit label and a submit
 * button. Callers inflate through inflate or wrap an existing tree with bind. bind resolves each
 * child once into a final field, so the binding carries no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_create_model (written as the generated class would be).
 */
public final class CircleCreateModelBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final TextView freeTab;

    @NonNull
    public final TextView paidTab;

    /**
     * freeLayout and paidLayout are separate containers. Nothing here switches between them, so
     * any showing or hiding is left to the caller.
     */
    @NonNull
    public final LinearLayout freeLayout;

    @NonNull
    public final LinearLayout paidLayout;

    /**
     * An EditText, so its content comes back through getText() as an Editable, and any numeric
     * parsing is up to the caller.
     */
    @NonNull
    public final EditText etMoney;

    @NonNull
    public final TextView modeSelect;

    @NonNull
    public final TextView tvCycleUnit;

    @NonNull
    public final Button btnSubmit;

    /**
     * Arguments arrive by position from bind. Same-typed neighbours such as the two tabs would
     * still compile if swapped.
     */
    private CircleCreateModelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull Button btnClose, @NonNull TextView freeTab, @NonNull TextView paidTab, @NonNull LinearLayout freeLayout, @NonNull LinearLayout paidLayout, @NonNull EditText etMoney, @NonNull TextView modeSelect, @NonNull TextView tvCycleUnit, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.btnClose = btnClose;
        this.freeTab = freeTab;
        this.paidTab = paidTab;
        this.freeLayout = freeLayout;
        this.paidLayout = paidLayout;
        this.etMoney = etMoney;
        this.modeSelect = modeSelect;
        this.tvCycleUnit = tvCycleUnit;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleCreateModelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a container, and the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleCreateModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is false so inflate returns the layout root. The parent, if any, is used only
        // to build LayoutParams.
        View root = inflater.inflate(R.layout.circle_create_model, parent, false);
        if (attachToParent) {
            // NullPointerException here if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleCreateModelBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout, or a child of an unexpected class, throws
        // ClassCastException. A missing id yields a null field.
        return new CircleCreateModelBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (Button) rootView.findViewById(R.id.btn_close),
                (TextView) rootView.findViewById(R.id.free_tab),
                (TextView) rootView.findViewById(R.id.paid_tab),
                (LinearLayout) rootView.findViewById(R.id.free_layout),
                (LinearLayout) rootView.findViewById(R.id.paid_layout),
                (EditText) rootView.findViewById(R.id.et_money),
                (TextView) rootView.findViewById(R.id.mode_select),
                (TextView) rootView.findViewById(R.id.tv_cycle_unit),
                (Button) rootView.findViewById(R.id.btn_submit));
    }
}
