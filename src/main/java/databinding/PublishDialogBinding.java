/*
 * Wraps the publish_dialog layout: a LinearLayout root with an EditText, a count text, an image,
 * and cancel and publish text views. inflate goes through bind, which resolves each child once by
 * id and passes them in order to the private constructor, so every field is final and fixed after
 * creation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout publish_dialog (written as the generated class would be).
 */
public final class PublishDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as EditText so callers can read and edit the input without casting.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPublish;

    private PublishDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull ImageView ivImage, @NonNull TextView tvCancel, @NonNull TextView tvPublish) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.ivImage = ivImage;
        this.tvCancel = tvCancel;
        this.tvPublish = tvPublish;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.publish_dialog, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishDialogBinding bind(@NonNull View rootView) {
        // Each cast must match the layout's widget class, and subclasses of EditText are accepted.
        // An absent id gives a null field.
        return new PublishDialogBinding((LinearLayout) rootView,
                (EditText) rootView.findViewById(R.id.et_content),
                (TextView) rootView.findViewById(R.id.tv_count),
                (ImageView) rootView.findViewById(R.id.iv_image),
                (TextView) rootView.findViewById(R.id.tv_cancel),
                (TextView) rootView.findViewById(R.id.tv_publish));
    }
}
