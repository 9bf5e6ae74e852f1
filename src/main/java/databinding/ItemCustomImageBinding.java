/*
 * Binds the item_custom_image layout: a FrameLayout root holding an image, a status text and a
 * delete icon. inflate builds the tree and passes it to bind, which resolves each child by id and
 * stores it in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout item_custom_image (written as the generated class would be).
 */
public final class ItemCustomImageBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Reached only through bind, whose argument order ivImg, tvStatus, ivDelete must match this
     * signature; the two ImageView parameters could be swapped without a compile error.
     */
    private ItemCustomImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tvStatus, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvStatus = tvStatus;
        this.ivDelete = ivDelete;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_custom_image, parent, false);
        // With attachToParent true the row is appended as the parent's last child, and the
        // returned binding still wraps the row itself rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomImageBinding bind(@NonNull View rootView) {
        // No lookup is null-checked, so each field holds whatever findViewById returns for its id.
        return new ItemCustomImageBinding((FrameLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_img),
                (TextView) rootView.findViewById(R.id.tv_status),
                (ImageView) rootView.findViewById(R.id.iv_delete));
    }
}
