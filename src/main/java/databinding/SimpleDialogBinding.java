/*
 * Binds the simple_dialog layout. Either inflate overload reads the layout, and bind collects one
 * ImageView and three TextViews by id into final fields next to the LinearLayout root.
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
 * ViewBinding of layout simple_dialog (written as the generated class would be).
 */
public final class SimpleDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVoice;

    private SimpleDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvPhoto, @NonNull TextView tvVideo, @NonNull TextView tvVoice) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPhoto = tvPhoto;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a view not yet placed in a container. It delegates with a null
        // parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added in the
        // following step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleDialogBinding bind(@NonNull View rootView) {
        // There are no null checks here. An id missing from the layout yields a null field, and a
        // view of the wrong class raises ClassCastException.
        return new SimpleDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_close),
                (TextView) rootView.findViewById(R.id.tv_photo),
                (TextView) rootView.findViewById(R.id.tv_video),
                (TextView) rootView.findViewById(R.id.tv_voice));
    }
}
