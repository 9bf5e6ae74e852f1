/*
 * Binds the item_circle_image layout, a FrameLayout root with one ImageView, iv_img; inflate
 * creates the tree and bind captures the two references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout item_circle_image (written as the generated class would be).
 */
public final class ItemCircleImageBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImg;

    private ItemCircleImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; adding the root to it
        // happens in the branch below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_circle_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleImageBinding bind(@NonNull View rootView) {
        // A layout whose root is not a FrameLayout throws ClassCastException here; a missing
        // iv_img id leaves ivImg null because the lookup is unchecked.
        return new ItemCircleImageBinding((FrameLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_img));
    }
}
