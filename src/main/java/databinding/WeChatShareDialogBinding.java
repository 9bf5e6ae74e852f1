/*
 * Wraps the we_chat_share_dialog layout and exposes its four TextView buttons as fields for a
 * share dialog to set listeners on. inflate reads the layout without attaching it, adds the root
 * to the parent only when attachToParent is true, and then calls bind. bind looks up each button
 * by id under the root. A caller can also call bind directly on a view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout we_chat_share_dialog (written as the generated class would be).
 */
public final class WeChatShareDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnShareSession;

    @NonNull
    public final TextView btnShareTimeline;

    @NonNull
    public final TextView btnCopyLink;

    @NonNull
    public final TextView btnCreateImage;

    /**
     * Private, so instances come only from bind, which does the id lookups.
     */
    private WeChatShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShareSession,
            @NonNull TextView btnShareTimeline, @NonNull TextView btnCopyLink, @NonNull TextView btnCreateImage) {
        this.rootView = rootView;
        this.btnShareSession = btnShareSession;
        this.btnShareTimeline = btnShareTimeline;
        this.btnCopyLink = btnCopyLink;
        this.btnCreateImage = btnCreateImage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeChatShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeChatShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs; the
        // optional addView attaches it afterwards.
        View root = inflater.inflate(R.layout.we_chat_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeChatShareDialogBinding bind(@NonNull View rootView) {
        // Casts the root to LinearLayout and each found view to TextView; a layout whose root or
        // ids differ throws ClassCastException here.
        return new WeChatShareDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.btn_share_session),
                (TextView) rootView.findViewById(R.id.btn_share_timeline),
                (TextView) rootView.findViewById(R.id.btn_copy_link),
                (TextView) rootView.findViewById(R.id.btn_create_image));
    }
}
