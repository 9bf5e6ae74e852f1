/*
 * Gives typed access to the dialog_info layout's views: two ImageViews, an EditText, a TextView
 * and two Buttons under a LinearLayout root. The inflate overloads build the layout and hand it to
 * bind, and bind can also take a root inflated elsewhere. bind fetches every child by id, and the
 * constructor stores them in final fields, so a binding keeps pointing at one view tree for its
 * whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout dialog_info (written as the generated class would be).
 */
public final class DialogInfoBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView btnPickPhoto;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnClose;

    /**
     * Only bind calls this constructor. Arguments arrive in the same order bind looks them up and
     * are stored as given, without checks.
     */
    private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto, @NonNull ImageView btnPickPhoto, @NonNull EditText etContent, @NonNull TextView tvConfirm, @NonNull Button btnSubmit, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.btnPickPhoto = btnPickPhoto;
        this.etContent = etContent;
        this.tvConfirm = tvConfirm;
        this.btnSubmit = btnSubmit;
        this.btnClose = btnClose;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout attributes become
        // parent-typed LayoutParams, while the method still gets the root itself back. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException if the view is not a LinearLayout, for example
        // when bind is handed a view from another layout. The six lookups search only below
        // rootView.
        return new DialogInfoBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_photo),
                (ImageView) rootView.findViewById(R.id.btn_pick_photo),
                (EditText) rootView.findViewById(R.id.et_content),
                (TextView) rootView.findViewById(R.id.tv_confirm),
                (Button) rootView.findViewById(R.id.btn_submit),
                (Button) rootView.findViewById(R.id.btn_close));
    }
}
