/*
 * Wraps the photo_item layout, whose root is itself an ImageView, and exposes it as ivPhoto. bind
 * checks its lookup and throws when iv_photo is not found.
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
 * ViewBinding of layout photo_item (written as the generated class would be).
 */
public final class PhotoItemBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivPhoto;

    private PhotoItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View rootView) {
        // On a view that is not a ViewGroup, findViewById matches only the view itself. So this
        // succeeds only when the root ImageView has the id iv_photo, which makes ivPhoto and
        // rootView the same object.
        ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
        if (ivPhoto == null) {
            // The message gives the id's full resource name, in package:type/entry form, so the
            // failing layout is easy to find.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_photo));
        }
        return new PhotoItemBinding((ImageView) rootView, ivPhoto);
    }
}
