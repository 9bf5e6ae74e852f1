/*
 * Wraps the pic_item layout: a FrameLayout root with the FrameLayout container, an image, the
 * LinearLayout ll and the TextView add. inflate produces the tree, and bind resolves the four
 * children by id into the final fields the constructor stores.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout pic_item (written as the generated class would be).
 */
public final class PicItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView add;

    private PicItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView img, @NonNull LinearLayout ll, @NonNull TextView add) {
        this.rootView = rootView;
        this.container = container;
        this.img = img;
        this.ll = ll;
        this.add = add;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps the binding on the FrameLayout root. inflater.inflate
        // with attach true would return the parent, and the FrameLayout cast in bind would then be
        // applied to the parent instead.
        View root = inflater.inflate(R.layout.pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicItemBinding bind(@NonNull View rootView) {
        // container is looked up by id like the others. If the root itself carried that id,
        // findViewById would return the root.
        return new PicItemBinding((FrameLayout) rootView,
                (FrameLayout) rootView.findViewById(R.id.container),
                (ImageView) rootView.findViewById(R.id.img),
                (LinearLayout) rootView.findViewById(R.id.ll),
                (TextView) rootView.findViewById(R.id.add));
    }
}
