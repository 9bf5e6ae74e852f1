/*
 * Holds typed references to the views of the call_dialog layout, so callers can reach its close
 * icon, the six avatar slots, the ring animation, the text views and the two buttons without their
 * own lookups. Both inflate overloads build the view tree and then hand it to bind. bind finds
 * each child by id once, casts it, and passes it to the private constructor. The fields are final,
 * so one binding always points at the same tree. getRoot returns the top LinearLayout for the
 * caller to display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * ViewBinding of layout call_dialog (written as the generated class would be).
 */
public final class CallDialogBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is kept private and reached only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivAvatar1;

    @NonNull
    public final ImageView ivAvatar2;

    @NonNull
    public final ImageView ivAvatar3;

    @NonNull
    public final ImageView ivAvatar4;

    @NonNull
    public final ImageView ivAvatar5;

    @NonNull
    public final ImageView ivAvatar6;

    /**
     * Typed as the SVGA player's SVGAImageView rather than a plain ImageView, so the view with id
     * iv_ring must be of that class or bind fails on the cast.
     */
    @NonNull
    public final SVGAImageView ivRing;

    @NonNull
    public final TextView tvFreeTime;

    @NonNull
    public final LinearLayout callHintLayout;

    @NonNull
    public final TextView tvDialing;

    @NonNull
    public final Button btnCall;

    @NonNull
    public final ImageView ivHangUp;

    /**
     * Private, so bind is the only way to create an instance; its arguments must stay in the same
     * order as the lookups in bind.
     */
    private CallDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatar4, @NonNull ImageView ivAvatar5, @NonNull ImageView ivAvatar6, @NonNull SVGAImageView ivRing, @NonNull TextView tvFreeTime, @NonNull LinearLayout callHintLayout, @NonNull TextView tvDialing, @NonNull Button btnCall, @NonNull ImageView ivHangUp) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar4 = ivAvatar4;
        this.ivAvatar5 = ivAvatar5;
        this.ivAvatar6 = ivAvatar6;
        this.ivRing = ivRing;
        this.tvFreeTime = tvFreeTime;
        this.callHintLayout = callHintLayout;
        this.tvDialing = tvDialing;
        this.btnCall = btnCall;
        this.ivHangUp = ivHangUp;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes do not become LayoutParams, and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Passing
        // false makes inflate return the layout's own root, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(R.layout.call_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallDialogBinding bind(@NonNull View rootView) {
        // If an id is absent from the tree, findViewById returns null and that null is stored in
        // the field. If a view has a different class, the cast throws ClassCastException.
        return new CallDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_close),
                (ImageView) rootView.findViewById(R.id.iv_avatar1),
                (ImageView) rootView.findViewById(R.id.iv_avatar2),
                (ImageView) rootView.findViewById(R.id.iv_avatar3),
                (ImageView) rootView.findViewById(R.id.iv_avatar4),
                (ImageView) rootView.findViewById(R.id.iv_avatar5),
                (ImageView) rootView.findViewById(R.id.iv_avatar6),
                (SVGAImageView) rootView.findViewById(R.id.iv_ring),
                (TextView) rootView.findViewById(R.id.tv_free_time),
                (LinearLayout) rootView.findViewById(R.id.call_hint_layout),
                (TextView) rootView.findViewById(R.id.tv_dialing),
                (Button) rootView.findViewById(R.id.btn_call),
                (ImageView) rootView.findViewById(R.id.iv_hang_up));
    }
}
