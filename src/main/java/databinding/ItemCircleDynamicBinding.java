/*
 * Holds direct references to the 32 views of the item_circle_dynamic layout, root included, so a
 * list row can be filled without repeated lookups. Either inflate overload creates the view tree
 * and routes it through bind, which casts the root to LinearLayout and resolves every child by id
 * in the same order the private constructor takes them. The binding keeps no state beyond these
 * final references, all pointing into that one inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout item_circle_dynamic (written as the generated class would be).
 */
public final class ItemCircleDynamicBinding {
    /**
     * Root of the row; every child field below was found by searching this view's subtree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final ImageView ivAdminBadge;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView ivEssence;

    @NonNull
    public final ImageView ivMoneyBadge;

    @NonNull
    public final ImageView ivTrendsState;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * A nested RecyclerView inside the row; this binding sets neither its adapter nor its layout
     * manager, so the row's owner must supply them.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ImageView ivVideoTag;

    @NonNull
    public final ImageView ivImageTag;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final TextView tvVoiceTime;

    @NonNull
    public final LinearLayout layoutMoney;

    @NonNull
    public final TextView tvPriceTop;

    @NonNull
    public final TextView tvPriceBottom;

    @NonNull
    public final TextView tvBuyCount;

    @NonNull
    public final TextView tvBuyMoney;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvBrowse;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvLaudCount;

    @NonNull
    public final TextView tvComment;

    /**
     * Only bind calls this constructor; the argument order must stay in step with the findViewById
     * calls there, since many neighbouring parameters share a type and a swap would still compile.
     */
    private ItemCircleDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull ImageView ivAdminBadge, @NonNull ImageView ivTop, @NonNull ImageView ivEssence, @NonNull ImageView ivMoneyBadge, @NonNull ImageView ivTrendsState, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull RecyclerView rvImages, @NonNull FrameLayout flVideo, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoTag, @NonNull ImageView ivImageTag, @NonNull LinearLayout llVoice, @NonNull TextView tvVoiceTime, @NonNull LinearLayout layoutMoney, @NonNull TextView tvPriceTop, @NonNull TextView tvPriceBottom, @NonNull TextView tvBuyCount, @NonNull TextView tvBuyMoney, @NonNull LinearLayout llLocation, @NonNull TextView tvPosition, @NonNull LinearLayout llCircle, @NonNull TextView tvCircleName, @NonNull TextView tvCreateTime, @NonNull TextView tvBrowse, @NonNull LinearLayout llLike, @NonNull ImageView ivLike, @NonNull TextView tvLaudCount, @NonNull TextView tvComment) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.ivAdminBadge = ivAdminBadge;
        this.ivTop = ivTop;
        this.ivEssence = ivEssence;
        this.ivMoneyBadge = ivMoneyBadge;
        this.ivTrendsState = ivTrendsState;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.rvImages = rvImages;
        this.flVideo = flVideo;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoTag = ivVideoTag;
        this.ivImageTag = ivImageTag;
        this.llVoice = llVoice;
        this.tvVoiceTime = tvVoiceTime;
        this.layoutMoney = layoutMoney;
        this.tvPriceTop = tvPriceTop;
        this.tvPriceBottom = tvPriceBottom;
        this.tvBuyCount = tvBuyCount;
        this.tvBuyMoney = tvBuyMoney;
        this.llLocation = llLocation;
        this.tvPosition = tvPosition;
        this.llCircle = llCircle;
        this.tvCircleName = tvCircleName;
        this.tvCreateTime = tvCreateTime;
        this.tvBrowse = tvBrowse;
        this.llLike = llLike;
        this.ivLike = ivLike;
        this.tvLaudCount = tvLaudCount;
        this.tvComment = tvComment;
    }

    /**
     * Returns the same root each time; use it as the row's item view, or when adding the row to a
     * parent yourself.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the root's layout_* attributes get no parent to form layout
     * params from, and the row is not attached anywhere.
     */
    @NonNull
    public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted: the parent only supplies
        // layout params, and attaching is done explicitly next so the returned root is the
        // inflated row rather than the parent.
        View root = inflater.inflate(R.layout.item_circle_dynamic, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly. Inside a
        // RecyclerView adapter this flag should stay false, because the RecyclerView adds rows
        // itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleDynamicBinding bind(@NonNull View rootView) {
        // Lookups happen in constructor order and none is null-checked, so an id missing from the
        // layout leaves its field null, and a view of another widget type throws
        // ClassCastException at its cast. Casting rootView to LinearLayout likewise throws for any
        // other root type.
        return new ItemCircleDynamicBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_nick),
                (ImageView) rootView.findViewById(R.id.iv_admin_badge),
                (ImageView) rootView.findViewById(R.id.iv_top),
                (ImageView) rootView.findViewById(R.id.iv_essence),
                (ImageView) rootView.findViewById(R.id.iv_money_badge),
                (ImageView) rootView.findViewById(R.id.iv_trends_state),
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_content),
                (RecyclerView) rootView.findViewById(R.id.rv_images),
                (FrameLayout) rootView.findViewById(R.id.fl_video),
                (ImageView) rootView.findViewById(R.id.iv_video_cover),
                (ImageView) rootView.findViewById(R.id.iv_video_tag),
                (ImageView) rootView.findViewById(R.id.iv_image_tag),
                (LinearLayout) rootView.findViewById(R.id.ll_voice),
                (TextView) rootView.findViewById(R.id.tv_voice_time),
                (LinearLayout) rootView.findViewById(R.id.layout_money),
                (TextView) rootView.findViewById(R.id.tv_price_top),
                (TextView) rootView.findViewById(R.id.tv_price_bottom),
                (TextView) rootView.findViewById(R.id.tv_buy_count),
                (TextView) rootView.findViewById(R.id.tv_buy_money),
                (LinearLayout) rootView.findViewById(R.id.ll_location),
                (TextView) rootView.findViewById(R.id.tv_position),
                (LinearLayout) rootView.findViewById(R.id.ll_circle),
                (TextView) rootView.findViewById(R.id.tv_circle_name),
                (TextView) rootView.findViewById(R.id.tv_create_time),
                (TextView) rootView.findViewById(R.id.tv_browse),
                (LinearLayout) rootView.findViewById(R.id.ll_like),
                (ImageView) rootView.findViewById(R.id.iv_like),
                (TextView) rootView.findViewById(R.id.tv_laud_count),
                (TextView) rootView.findViewById(R.id.tv_comment));
    }
}
