/*
 * Binds the circle_release_dynamic layout: title and content inputs; image, video and voice
 * sections; topic, request, pay and owner settings; location and public switches; circle
 * selection; and a submit control. The inflate overloads create the tree and pass it to bind. bind
 * performs one findViewById and cast per field and hands the results to the private constructor in
 * a fixed order. The instance then only holds these final references, with getRoot returning the
 * outer LinearLayout. Showing, hiding or filling any section is left to callers.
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
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_release_dynamic (written as the generated class would be).
 */
public final class CircleReleaseDynamicBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinearLayout llAddImage;

    @NonNull
    public final TextView tvImageTip;

    /**
     * Found but not set up here. The caller must give it a LayoutManager and an adapter before
     * images appear.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final LinearLayout llAddVideo;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivDeleteVideo;

    /**
     * Bound as a TextView, not a LinearLayout, so the view with id ll_record_voice must be a
     * TextView or a subclass for the cast to pass.
     */
    @NonNull
    public final TextView llRecordVoice;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final ImageView ivPlayVoice;

    @NonNull
    public final TextView tvVoiceDuration;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvTopicTag;

    /**
     * Also a TextView despite sharing its prefix with the LinearLayout fields. The layout must
     * declare ll_request_setting as a TextView or a subclass.
     */
    @NonNull
    public final TextView llRequestSetting;

    @NonNull
    public final LinearLayout llPaySetting;

    @NonNull
    public final LinearLayout llOwnerSetting;

    @NonNull
    public final TextView tvPosition;

    /**
     * Both switches are plain ImageViews. Any on or off state must be tracked and drawn by the
     * caller.
     */
    @NonNull
    public final ImageView ivLocationSwitch;

    @NonNull
    public final ImageView ivPublicSwitch;

    @NonNull
    public final LinearLayout llSyncCircle;

    @NonNull
    public final LinearLayout llChooseCircle;

    @NonNull
    public final ImageView ivCircleCover;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Parameters are positional and many share a type, for example the LinearLayout and TextView
     * runs. Adding a view means adding a field, a parameter, an assignment and a lookup in bind in
     * the same position, or a wrong view lands in a field without any compile error.
     */
    private CircleReleaseDynamicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull EditText etTitle, @NonNull EditText etContent, @NonNull LinearLayout llAddImage, @NonNull TextView tvImageTip, @NonNull RecyclerView rvImages, @NonNull LinearLayout llAddVideo, @NonNull ImageView ivVideo, @NonNull ImageView ivDeleteVideo, @NonNull TextView llRecordVoice, @NonNull LinearLayout llVoice, @NonNull ImageView ivPlayVoice, @NonNull TextView tvVoiceDuration, @NonNull LinearLayout llTopic, @NonNull TextView tvTopic, @NonNull TextView tvTopicTag, @NonNull TextView llRequestSetting, @NonNull LinearLayout llPaySetting, @NonNull LinearLayout llOwnerSetting, @NonNull TextView tvPosition, @NonNull ImageView ivLocationSwitch, @NonNull ImageView ivPublicSwitch, @NonNull LinearLayout llSyncCircle, @NonNull LinearLayout llChooseCircle, @NonNull ImageView ivCircleCover, @NonNull TextView tvCircleName, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.etTitle = etTitle;
        this.etContent = etContent;
        this.llAddImage = llAddImage;
        this.tvImageTip = tvImageTip;
        this.rvImages = rvImages;
        this.llAddVideo = llAddVideo;
        this.ivVideo = ivVideo;
        this.ivDeleteVideo = ivDeleteVideo;
        this.llRecordVoice = llRecordVoice;
        this.llVoice = llVoice;
        this.ivPlayVoice = ivPlayVoice;
        this.tvVoiceDuration = tvVoiceDuration;
        this.llTopic = llTopic;
        this.tvTopic = tvTopic;
        this.tvTopicTag = tvTopicTag;
        this.llRequestSetting = llRequestSetting;
        this.llPaySetting = llPaySetting;
        this.llOwnerSetting = llOwnerSetting;
        this.tvPosition = tvPosition;
        this.ivLocationSwitch = ivLocationSwitch;
        this.ivPublicSwitch = ivPublicSwitch;
        this.llSyncCircle = llSyncCircle;
        this.llChooseCircle = llChooseCircle;
        this.ivCircleCover = ivCircleCover;
        this.tvCircleName = tvCircleName;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so root LayoutParams from a container are
        // absent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams. Attach is false so the returned view is the
        // layout root that bind wraps.
        View root = inflater.inflate(R.layout.circle_release_dynamic, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleReleaseDynamicBinding bind(@NonNull View rootView) {
        // The lookup order here must match the constructor's parameter order. An id missing from
        // the layout leaves its field null, and a view of another class throws ClassCastException.
        return new CircleReleaseDynamicBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (EditText) rootView.findViewById(R.id.et_title),
                (EditText) rootView.findViewById(R.id.et_content),
                (LinearLayout) rootView.findViewById(R.id.ll_add_image),
                (TextView) rootView.findViewById(R.id.tv_image_tip),
                (RecyclerView) rootView.findViewById(R.id.rv_images),
                (LinearLayout) rootView.findViewById(R.id.ll_add_video),
                (ImageView) rootView.findViewById(R.id.iv_video),
                (ImageView) rootView.findViewById(R.id.iv_delete_video),
                (TextView) rootView.findViewById(R.id.ll_record_voice),
                (LinearLayout) rootView.findViewById(R.id.ll_voice),
                (ImageView) rootView.findViewById(R.id.iv_play_voice),
                (TextView) rootView.findViewById(R.id.tv_voice_duration),
                (LinearLayout) rootView.findViewById(R.id.ll_topic),
                (TextView) rootView.findViewById(R.id.tv_topic),
                (TextView) rootView.findViewById(R.id.tv_topic_tag),
                (TextView) rootView.findViewById(R.id.ll_request_setting),
                (LinearLayout) rootView.findViewById(R.id.ll_pay_setting),
                (LinearLayout) rootView.findViewById(R.id.ll_owner_setting),
                (TextView) rootView.findViewById(R.id.tv_position),
                (ImageView) rootView.findViewById(R.id.iv_location_switch),
                (ImageView) rootView.findViewById(R.id.iv_public_switch),
                (LinearLayout) rootView.findViewById(R.id.ll_sync_circle),
                (LinearLayout) rootView.findViewById(R.id.ll_choose_circle),
                (ImageView) rootView.findViewById(R.id.iv_circle_cover),
                (TextView) rootView.findViewById(R.id.tv_circle_name),
                (TextView) rootView.findViewById(R.id.tv_submit));
    }
}
