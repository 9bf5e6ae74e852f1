/*
 * Binds the title_content_dialog layout. The inflate overloads pass the root to bind, which finds
 * each child by id and stores it in a final field. Several fields come from one shared lookup, so
 * they refer to a single view.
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
 * ViewBinding of layout title_content_dialog (written as the generated class would be).
 */
public final class TitleContentDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnClose;

    /**
     * Stored as plain View, so any widget under R.id.divider fits without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView confirmButton;

    private TitleContentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView btnClose, @NonNull View divider, @NonNull TextView btnConfirm, @NonNull TextView tvConfirm, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnClose = btnClose;
        this.divider = divider;
        this.btnConfirm = btnConfirm;
        this.tvConfirm = tvConfirm;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives layout parameters during inflation. The root is attached by addView only when
     * attachToParent is true, and parent is then required.
     */
    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_content_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleContentDialogBinding bind(@NonNull View rootView) {
        // btnConfirm, tvConfirm and confirmButton are all filled from R.id.btn_confirm, so changes
        // made through any of them reach one view. Lookups are unchecked, so a missing id stores
        // null.
        return new TitleContentDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_content),
                (TextView) rootView.findViewById(R.id.btn_close),
                rootView.findViewById(R.id.divider),
                (TextView) rootView.findViewById(R.id.btn_confirm),
                (TextView) rootView.findViewById(R.id.btn_confirm),
                (TextView) rootView.findViewById(R.id.btn_confirm));
    }
}
