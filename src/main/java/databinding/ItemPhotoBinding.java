/*
 * Binds the item_photo layout, whose root is itself the photo ImageView; inflate creates it and
 * bind stores that single view twice.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout item_photo (written as the generated class would be).
 */
public final class ItemPhotoBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivPhoto;

    private ItemPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View rootView) {
        // No lookup happens: the root is the photo, so rootView and ivPhoto are the same object,
        // and setting an image through either changes the one view. A root that is not an
        // ImageView throws ClassCastException here.
        return new ItemPhotoBinding((ImageView) rootView, (ImageView) rootView);
    }
}
