/*
 * Binds the tips_dialog layout. inflate creates the view tree, then bind finds one ImageView and
 * two TextViews by id and passes them, with the LinearLayout root, to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout tips_dialog (written as the generated class would be).
 */
public final class TipsDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvConfirm;

    private TipsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTips, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTips = tvTips;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation. The root is added to it only when
     * attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipsDialogBinding bind(@NonNull View rootView) {
        // Each view is looked up once here, without a check. Missing ids leave null fields, and a
        // mismatched class throws ClassCastException.
        return new TipsDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_close),
                (TextView) rootView.findViewById(R.id.tv_tips),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
