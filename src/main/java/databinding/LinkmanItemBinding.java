/*
 * Wraps the linkman_item layout as a LinearLayout root plus two image views and three text views,
 * each bound once by id. Calls run from inflate to bind to the private constructor, and the fields
 * are final, so a binding keeps the same views for its whole life.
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
 * ViewBinding of layout linkman_item (written as the generated class would be).
 */
public final class LinkmanItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvIsReceive;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvLongChatValue;

    @NonNull
    public final ImageView ivOnline;

    private LinkmanItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvIsReceive, @NonNull TextView tvNickName, @NonNull TextView tvLongChatValue, @NonNull ImageView ivOnline) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvIsReceive = tvIsReceive;
        this.tvNickName = tvNickName;
        this.tvLongChatValue = tvLongChatValue;
        this.ivOnline = ivOnline;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkmanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the tree has no parent, and the inflater does not keep
        // the root's XML layout_width and layout_height.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkmanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The tree is added by hand below, so true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.linkman_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkmanItemBinding bind(@NonNull View rootView) {
        // Lookups run in constructor parameter order. Any child whose id is absent is stored as
        // null rather than rejected.
        return new LinkmanItemBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_is_receive),
                (TextView) rootView.findViewById(R.id.tv_nick_name),
                (TextView) rootView.findViewById(R.id.tv_long_chat_value),
                (ImageView) rootView.findViewById(R.id.iv_online));
    }
}
