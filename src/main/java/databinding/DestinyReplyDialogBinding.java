/*
 * Binds the destiny_reply_dialog layout: a root LinearLayout with two ImageViews, an EditText and
 * five TextViews. Both inflate overloads create the tree and defer to bind. bind finds each child
 * by id and passes them to the private constructor. Nothing else is stored, and the references
 * never change after construction.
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
 * ViewBinding of layout destiny_reply_dialog (written as the generated class would be).
 */
public final class DestinyReplyDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSend;

    /**
     * Parameters follow bind's lookup order. tvNick and tvMessage are adjacent TextViews, as are
     * tvCancel and tvSend, so swapping either pair compiles but binds the wrong views.
     */
    private DestinyReplyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull TextView tvMessage, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull ImageView ivImage, @NonNull TextView tvCancel, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvMessage = tvMessage;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.ivImage = ivImage;
        this.tvCancel = tvCancel;
        this.tvSend = tvSend;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DestinyReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the layout root is returned. When attachToParent is true, parent must
     * be non-null because it receives addView.
     */
    @NonNull
    public static DestinyReplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.destiny_reply_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view whose type differs from its cast makes bind throw ClassCastException before any
     * binding exists.
     */
    @NonNull
    public static DestinyReplyDialogBinding bind(@NonNull View rootView) {
        return new DestinyReplyDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_nick),
                (TextView) rootView.findViewById(R.id.tv_message),
                (EditText) rootView.findViewById(R.id.et_content),
                (TextView) rootView.findViewById(R.id.tv_count),
                (ImageView) rootView.findViewById(R.id.iv_image),
                (TextView) rootView.findViewById(R.id.tv_cancel),
                (TextView) rootView.findViewById(R.id.tv_send));
    }
}
