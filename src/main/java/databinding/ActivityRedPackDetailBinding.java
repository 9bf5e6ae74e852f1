/*
 * Binds the activity_red_pack_detail layout: a LinearLayout root plus seven children, including
 * two ImageViews and a RecyclerView. The children are looked up once in bind and kept in final
 * fields. Both inflate overloads go through bind, so every instance is produced by the same
 * lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_red_pack_detail (written as the generated class would be).
 */
public final class ActivityRedPackDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvReceiveInfo;

    /**
     * Only the view reference is held. No adapter or layout manager is set here, so the caller
     * must supply both before any rows appear.
     */
    @NonNull
    public final RecyclerView rvDetail;

    /**
     * Two ImageView and three TextView parameters sit next to each other, so swapping them in bind
     * would compile but bind the wrong views.
     */
    private ActivityRedPackDetailBinding(@NonNull LinearLayout rootView, @NonNull View viewTop, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull TextView tvContent, @NonNull TextView tvReceiveInfo, @NonNull RecyclerView rvDetail) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvContent = tvContent;
        this.tvReceiveInfo = tvReceiveInfo;
        this.rvDetail = rvDetail;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_red_pack_detail, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedPackDetailBinding bind(@NonNull View rootView) {
        // Looks up ids beneath the passed root. Any tree whose ids and classes match is accepted,
        // whatever layout it came from.
        return new ActivityRedPackDetailBinding((LinearLayout) rootView,
                (View) rootView.findViewById(R.id.view_top),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_nick),
                (TextView) rootView.findViewById(R.id.tv_content),
                (TextView) rootView.findViewById(R.id.tv_receive_info),
                (RecyclerView) rootView.findViewById(R.id.rv_detail));
    }
}
