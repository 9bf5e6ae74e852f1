/*
 * Binds the edit_text_dialog layout's title TextView, EditText and confirm TextView, under a
 * LinearLayout root, to final fields. The inflate overloads inflate the layout and call bind,
 * which looks up the three children by id and builds the instance. bind can also wrap a root
 * inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout edit_text_dialog (written as the generated class would be).
 */
public final class EditTextDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Called only from bind, with the views in the order they are looked up.
     */
    private EditTextDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etInput, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etInput = etInput;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams for the root. Attaching by hand keeps the
        // inflated root as bind's argument, and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.edit_text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextDialogBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException unless the view is a LinearLayout. Each lookup
        // result is passed on as returned.
        return new EditTextDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_title),
                (EditText) rootView.findViewById(R.id.et_input),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
