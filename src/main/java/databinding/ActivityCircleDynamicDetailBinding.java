/*
 * Holds typed references to the views of the circle dynamic detail layout, from the title bar
 * through media, voice, like, list and bottom comment entry. inflate creates the layout and hands
 * it to bind, which finds each view by ID and casts it to its field type in one constructor call.
 * Fields are final and set once, so the holder keeps the views that were found at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * ViewBinding of layout activity_circle_dynamic_detail (written as the generated class would be).
 */
public final class ActivityCircleDynamicDetailBinding {
    /**
     * The layout root, cast from the view given to bind, so that root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain LinearLayout; unlike the car-auth binding there is no nested binding here, and its
     * buttons are bound as separate fields.
     */
    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvBrowseCount;

    @NonNull
    public final LinearLayout layoutRoleAction;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final LinearLayout layoutImages;

    /**
     * Adapters and layout managers for these lists are not set by this binding.
     */
    @NonNull
    public final RecyclerView rvCircleImage;

    @NonNull
    public final RecyclerView rvIndicator;

    @NonNull
    public final FrameLayout flPlayer;

    /**
     * Video view from the doikki player package; the binding only stores the reference and never
     * starts, pauses or releases playback.
     */
    @NonNull
    public final VideoView videoPlayer;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final Button btnPlay;

    @NonNull
    public final TextView tvPayTip;

    @NonNull
    public final TextView tvActionPay;

    @NonNull
    public final LinearLayout layoutVoice;

    @NonNull
    public final TextView tvVoiceDuration;

    @NonNull
    public final LinearLayout layoutLike;

    @NonNull
    public final ImageView ivActionLikeIcon;

    @NonNull
    public final TextView tvActionLike;

    /**
     * Refresh container from the SmartRefreshLayout library; refresh and load-more listeners are
     * not attached here.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout layoutBottomEntry;

    @NonNull
    public final TextView tvInputComment;

    /**
     * Last constructor argument and last lookup in bind; adding a view means extending both lists
     * at the same position.
     */
    @NonNull
    public final Button btnGift;

    /**
     * Private so instances come only from bind; it assigns each argument to its field in parameter
     * order, which must match the order bind passes them.
     */
    private ActivityCircleDynamicDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull Button btnBack, @NonNull Button btnShare, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull ImageView ivGender, @NonNull TextView tvTime, @NonNull TextView tvBrowseCount, @NonNull LinearLayout layoutRoleAction, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull LinearLayout layoutImages, @NonNull RecyclerView rvCircleImage, @NonNull RecyclerView rvIndicator, @NonNull FrameLayout flPlayer, @NonNull VideoView videoPlayer, @NonNull ImageView ivVideoCover, @NonNull Button btnPlay, @NonNull TextView tvPayTip, @NonNull TextView tvActionPay, @NonNull LinearLayout layoutVoice, @NonNull TextView tvVoiceDuration, @NonNull LinearLayout layoutLike, @NonNull ImageView ivActionLikeIcon, @NonNull TextView tvActionLike, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutBottomEntry, @NonNull TextView tvInputComment, @NonNull Button btnGift) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.ivGender = ivGender;
        this.tvTime = tvTime;
        this.tvBrowseCount = tvBrowseCount;
        this.layoutRoleAction = layoutRoleAction;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.layoutImages = layoutImages;
        this.rvCircleImage = rvCircleImage;
        this.rvIndicator = rvIndicator;
        this.flPlayer = flPlayer;
        this.videoPlayer = videoPlayer;
        this.ivVideoCover = ivVideoCover;
        this.btnPlay = btnPlay;
        this.tvPayTip = tvPayTip;
        this.tvActionPay = tvActionPay;
        this.layoutVoice = layoutVoice;
        this.tvVoiceDuration = tvVoiceDuration;
        this.layoutLike = layoutLike;
        this.ivActionLikeIcon = ivActionLikeIcon;
        this.tvActionLike = tvActionLike;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.layoutBottomEntry = layoutBottomEntry;
        this.tvInputComment = tvInputComment;
        this.btnGift = btnGift;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's XML layout params are not resolved against a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given, so the parent still supplies
        // layout params and the view returned is the layout root; it is added to parent afterwards
        // only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_circle_dynamic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleDynamicDetailBinding bind(@NonNull View rootView) {
        // Each lookup is cast and passed straight in with no presence check, so a missing ID
        // leaves that field null and a view of another class throws ClassCastException. Arguments
        // follow the constructor's order, e.g. the second is title_bar and the last btn_gift.
        return new ActivityCircleDynamicDetailBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (Button) rootView.findViewById(R.id.btn_back),
                (Button) rootView.findViewById(R.id.btn_share),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_name),
                (ImageView) rootView.findViewById(R.id.iv_gender),
                (TextView) rootView.findViewById(R.id.tv_time),
                (TextView) rootView.findViewById(R.id.tv_browse_count),
                (LinearLayout) rootView.findViewById(R.id.layout_role_action),
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_content),
                (LinearLayout) rootView.findViewById(R.id.layout_images),
                (RecyclerView) rootView.findViewById(R.id.rv_circle_image),
                (RecyclerView) rootView.findViewById(R.id.rv_indicator),
                (FrameLayout) rootView.findViewById(R.id.fl_player),
                (VideoView) rootView.findViewById(R.id.video_player),
                (ImageView) rootView.findViewById(R.id.iv_video_cover),
                (Button) rootView.findViewById(R.id.btn_play),
                (TextView) rootView.findViewById(R.id.tv_pay_tip),
                (TextView) rootView.findViewById(R.id.tv_action_pay),
                (LinearLayout) rootView.findViewById(R.id.layout_voice),
                (TextView) rootView.findViewById(R.id.tv_voice_duration),
                (LinearLayout) rootView.findViewById(R.id.layout_like),
                (ImageView) rootView.findViewById(R.id.iv_action_like_icon),
                (TextView) rootView.findViewById(R.id.tv_action_like),
                (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout),
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                (LinearLayout) rootView.findViewById(R.id.layout_bottom_entry),
                (TextView) rootView.findViewById(R.id.tv_input_comment),
                (Button) rootView.findViewById(R.id.btn_gift));
    }
}
