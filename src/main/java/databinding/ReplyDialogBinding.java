/*
 * Inflates the reply_dialog layout and keeps typed references to its child views in final fields,
 * so callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each child by id once and passes them all to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. Instances
 * share no state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout reply_dialog (written as the generated class would be).
 */
public final class ReplyDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView btnReply;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView replyButton;

    private ReplyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull ImageView ivImage, @NonNull EditText etMessage, @NonNull TextView tvCount, @NonNull TextView btnReply, @NonNull TextView btnConfirm, @NonNull TextView replyButton) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.ivImage = ivImage;
        this.etMessage = etMessage;
        this.tvCount = tvCount;
        this.btnReply = btnReply;
        this.btnConfirm = btnConfirm;
        this.replyButton = replyButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given parent only to derive layout parameters and never attaches. The root
     * is added in the next step only on request. If attachToParent is true and parent is null,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ReplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reply_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyDialogBinding bind(@NonNull View rootView) {
        // The root cast needs the layout's top element to be a LinearLayout, or a
        // ClassCastException follows. btnReply, btnConfirm and replyButton are all filled from one
        // R.id.btn_reply lookup, so the three fields hold the same view. If a child id is missing
        // from the layout, findViewById returns null and that null is stored without a check.
        return new ReplyDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.btn_close),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_nick),
                (ImageView) rootView.findViewById(R.id.iv_image),
                (EditText) rootView.findViewById(R.id.et_message),
                (TextView) rootView.findViewById(R.id.tv_count),
                (TextView) rootView.findViewById(R.id.btn_reply),
                (TextView) rootView.findViewById(R.id.btn_reply),
                (TextView) rootView.findViewById(R.id.btn_reply));
    }
}
