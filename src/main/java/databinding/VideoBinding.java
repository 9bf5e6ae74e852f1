/*
 * Binds the video layout, whose FrameLayout root holds a VideoView from the doikki video player
 * library and an ImageView. bind finds both by id after inflate builds the view tree.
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
import xyz.doikki.videoplayer.player.VideoView;

/**
 * ViewBinding of layout video (written as the generated class would be).
 */
public final class VideoBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared with the library's VideoView type, so the view under m_video_view must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final VideoView mVideoView;

    @NonNull
    public final ImageView videoBack;

    private VideoBinding(@NonNull FrameLayout rootView, @NonNull VideoView mVideoView, @NonNull ImageView videoBack) {
        this.rootView = rootView;
        this.mVideoView = mVideoView;
        this.videoBack = videoBack;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent for layout parameters only. A true attachToParent then adds the
     * root and needs parent non-null.
     */
    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBinding bind(@NonNull View rootView) {
        // Both lookups are unchecked, so a missing id gives a null field and a different class
        // throws ClassCastException.
        return new VideoBinding((FrameLayout) rootView,
                (VideoView) rootView.findViewById(R.id.m_video_view),
                (ImageView) rootView.findViewById(R.id.video_back));
    }
}
