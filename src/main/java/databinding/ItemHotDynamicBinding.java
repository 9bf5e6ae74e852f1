/*
 * Binds the item_hot_dynamic layout, a LinearLayout row with eleven child views. inflate builds
 * the tree and hands it to bind, which looks up each child by id, stops with an exception on the
 * first one missing, and only then builds the binding through the private constructor. A binding
 * returned from here therefore has a non-null reference in every field.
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
import com.chengz.czapp.R;

/**
 * ViewBinding of layout item_hot_dynamic (written as the generated class would be).
 */
public final class ItemHotDynamicBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final LinearLayout layoutDuration;

    @NonNull
    public final FrameLayout layoutMedia;

    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView typeTag;

    /**
     * Fields follow the alphabetical order that bind uses; many share a type, so keep both lists
     * aligned when adding or removing a view.
     */
    private ItemHotDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull ImageView ivLike, @NonNull LinearLayout layoutDuration, @NonNull FrameLayout layoutMedia, @NonNull TextView tvCircle, @NonNull TextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvLikeNum, @NonNull TextView tvNick, @NonNull TextView typeTag) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.ivLike = ivLike;
        this.layoutDuration = layoutDuration;
        this.layoutMedia = layoutMedia;
        this.tvCircle = tvCircle;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.tvLikeNum = tvLikeNum;
        this.tvNick = tvNick;
        this.typeTag = typeTag;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater turn the root's layout_width and layout_height into
        // params of the parent's type; attachToRoot stays false so the inflater returns the row,
        // not the parent.
        View root = inflater.inflate(R.layout.item_hot_dynamic, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves eleven ids in order and throws on the first absence, so for a layout missing both
     * tv_circle and type_tag the exception names only tv_circle. Each findViewById result is cast
     * to the declared local type on assignment, so a widget of another class fails with
     * ClassCastException on that line.
     */
    @NonNull
    public static ItemHotDynamicBinding bind(@NonNull View rootView) {
        ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
        if (ivAvatar == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message, for example ending in id/iv_avatar; it throws Resources.NotFoundException
            // if the id is unknown to the app's resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
        }
        ImageView ivCover = rootView.findViewById(R.id.iv_cover);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_cover));
        }
        ImageView ivLike = rootView.findViewById(R.id.iv_like);
        if (ivLike == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_like));
        }
        LinearLayout layoutDuration = rootView.findViewById(R.id.layout_duration);
        if (layoutDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_duration));
        }
        FrameLayout layoutMedia = rootView.findViewById(R.id.layout_media);
        if (layoutMedia == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_media));
        }
        TextView tvCircle = rootView.findViewById(R.id.tv_circle);
        if (tvCircle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_circle));
        }
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextView tvDuration = rootView.findViewById(R.id.tv_duration);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_duration));
        }
        TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
        if (tvLikeNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_like_num));
        }
        TextView tvNick = rootView.findViewById(R.id.tv_nick);
        if (tvNick == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nick));
        }
        TextView typeTag = rootView.findViewById(R.id.type_tag);
        if (typeTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.type_tag));
        }
        // All eleven checks have passed, so only the root cast can still fail here, with
        // ClassCastException when the root is not a LinearLayout.
        return new ItemHotDynamicBinding((LinearLayout) rootView, ivAvatar, ivCover, ivLike, layoutDuration, layoutMedia, tvCircle, tvContent, tvDuration, tvLikeNum, tvNick, typeTag);
    }
}
