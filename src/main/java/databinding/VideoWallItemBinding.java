/*
 * Binds the video_wall_item layout. bind finds three TextViews by id inside the FrameLayout root,
 * and the constructor keeps them in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout video_wall_item (written as the generated class would be).
 */
public final class VideoWallItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView onlineView;

    @NonNull
    public final TextView likeView;

    @NonNull
    public final TextView playView;

    private VideoWallItemBinding(@NonNull FrameLayout rootView, @NonNull TextView onlineView, @NonNull TextView likeView, @NonNull TextView playView) {
        this.rootView = rootView;
        this.onlineView = onlineView;
        this.likeView = likeView;
        this.playView = playView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to apply against
     * until the view is added elsewhere.
     */
    @NonNull
    public static VideoWallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done here rather than by the inflater, and only when attachToParent is true. A
     * null parent with that flag set throws at addView.
     */
    @NonNull
    public static VideoWallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_wall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWallItemBinding bind(@NonNull View rootView) {
        // The lookups are unchecked. A missing id gives null, and a non-TextView under one of
        // these ids fails the cast.
        return new VideoWallItemBinding((FrameLayout) rootView,
                (TextView) rootView.findViewById(R.id.online_view),
                (TextView) rootView.findViewById(R.id.like_view),
                (TextView) rootView.findViewById(R.id.play_view));
    }
}
