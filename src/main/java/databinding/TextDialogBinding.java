/*
 * Binds the text_dialog layout. bind looks up two TextViews and two Buttons by id and keeps them
 * in final fields. inflate is the usual entry point and creates the view tree first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout text_dialog (written as the generated class would be).
 */
public final class TextDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * Declared as Button, so the view with id btn_confirm must be a Button or a subclass, or the
     * cast in bind fails.
     */
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnClose;

    private TextDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull Button btnConfirm, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and attachment are separate steps. The inflater gets parent only for layout
     * parameters, and addView runs only when attachToParent is true.
     */
    @NonNull
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the constructor's argument order. A missing id yields null rather than an
        // exception, and a view of another class fails its cast.
        return new TextDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_content),
                (Button) rootView.findViewById(R.id.btn_confirm),
                (Button) rootView.findViewById(R.id.btn_close));
    }
}
