/*
 * Wraps the prompt_dialog layout as a LinearLayout root plus text views, a divider View and
 * tvConfirm, all found once in bind. bind passes the lookup results to the private constructor by
 * position, so the argument order in bind decides which field holds which view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout prompt_dialog (written as the generated class would be).
 */
public final class PromptDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView tvCancel;

    /**
     * Declared as plain View, so the divider lookup needs no cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvConfirm;

    private PromptDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvMessage, @NonNull TextView btnClose, @NonNull TextView tvCancel, @NonNull View divider, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvMessage = tvMessage;
        this.btnClose = btnClose;
        this.tvCancel = tvCancel;
        this.divider = divider;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the dialog root keeps no XML layout params until a container
     * gives it some.
     */
    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand means bind receives the LinearLayout root
        // even when a parent is given.
        View root = inflater.inflate(R.layout.prompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptDialogBinding bind(@NonNull View rootView) {
        // A root of another class throws ClassCastException, and the text-view lookups throw the
        // same on a type mismatch.
        return new PromptDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_content),
                (TextView) rootView.findViewById(R.id.tv_content),
                (TextView) rootView.findViewById(R.id.btn_close),
                (TextView) rootView.findViewById(R.id.btn_close),
                rootView.findViewById(R.id.divider),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
