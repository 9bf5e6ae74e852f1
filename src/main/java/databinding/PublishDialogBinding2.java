/*
 * Wraps the publish_dialog_2 layout: a LinearLayout root with a text input, a close image, an
 * image RecyclerView and a publish text. Construction always runs from inflate to bind to the
 * private constructor, and bind does the only view lookups, one per field.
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
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout publish_dialog_2 (written as the generated class would be).
 */
public final class PublishDialogBinding2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivClose;

    /**
     * Only the RecyclerView is supplied; this binding sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvPublish;

    private PublishDialogBinding2(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull RecyclerView rvImages, @NonNull TextView tvPublish) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.rvImages = rvImages;
        this.tvPublish = tvPublish;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller attaches getRoot itself, for example as a
        // dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.publish_dialog_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishDialogBinding2 bind(@NonNull View rootView) {
        // Lookups search the whole subtree. A view of another class throws ClassCastException, and
        // a missing id passes null.
        return new PublishDialogBinding2((LinearLayout) rootView,
                (EditText) rootView.findViewById(R.id.et_content),
                (ImageView) rootView.findViewById(R.id.iv_close),
                (RecyclerView) rootView.findViewById(R.id.rv_images),
                (TextView) rootView.findViewById(R.id.tv_publish));
    }
}
