/*
 * Binds the dialog_input layout's title TextView, EditText and confirm TextView to typed fields.
 * The inflate overloads create the layout and pass its root to bind. bind checks each child as
 * soon as it finds it and stops at the first missing one with a NullPointerException, so any
 * instance it returns holds three non-null views.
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
 * ViewBinding of layout dialog_input (written as the generated class would be).
 */
public final class DialogInputBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Reached only through bind, after all three lookups have passed their null checks.
     */
    private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etContent, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams; adding the root afterwards
        // keeps the inflated root, not parent, as the value handed to bind. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several ids are absent the exception names tv_title
        // first. For example, if only et_content is missing, tv_title passes and the message
        // carries et_content's full resource name in getResourceName's package:type/entry form.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        EditText etContent = rootView.findViewById(R.id.et_content);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_content));
        }
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        // The root is cast only after all three checks pass. A root with a missing child therefore
        // reports the missing view rather than a ClassCastException, even when the root is not a
        // LinearLayout.
        return new DialogInputBinding((LinearLayout) rootView, tvTitle, etContent, tvConfirm);
    }
}
