/*
 * Gives typed access to the 30 child views of the circle_sign_in layout, so callers avoid repeated
 * lookups. Both inflate overloads produce the layout's root view and pass it to bind. bind finds
 * every child by id under that root and hands them, with the root, to the private constructor.
 * Each reference is stored in a final field, set once, and the object holds no other state.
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
 * ViewBinding of layout circle_sign_in (written as the generated class would be).
 */
public final class CircleSignInBinding {
    /**
     * Root of the inflated tree. bind casts it to LinearLayout, so the layout's top element must
     * be a LinearLayout or bind throws ClassCastException. It stays private and reaches callers
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    /**
     * Declared as ImageView because bind casts the view with id image_task_layout to ImageView.
     * The field type, the cast and the layout element must change together.
     */
    @NonNull
    public final ImageView imageTaskLayout;

    @NonNull
    public final LinearLayout videoTaskLayout;

    @NonNull
    public final LinearLayout audioTaskLayout;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView photoHint;

    @NonNull
    public final ImageView photoTip;

    /**
     * Only the reference is kept; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final LinearLayout addVideoLayout;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView deleteVideoButton;

    @NonNull
    public final TextView recordAudioButton;

    @NonNull
    public final LinearLayout audioLayout;

    @NonNull
    public final TextView playAudioButton;

    @NonNull
    public final TextView tvAudioDuration;

    @NonNull
    public final TextView topicButton;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvTopicTag;

    @NonNull
    public final LinearLayout dynamicRequestLayout;

    @NonNull
    public final TextView dynamicRequestButton;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final ImageView ivLocationSwitch;

    @NonNull
    public final LinearLayout selectCircleLayout;

    @NonNull
    public final TextView selectCircleButton;

    @NonNull
    public final ImageView ivCircleCover;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView submitButton;

    /**
     * Private, so instances come only from bind. Parameters follow the order of bind's lookups.
     * Many neighbours share a type, such as the runs of TextView, so swapping two of them would
     * still compile yet attach each field to the other's view.
     */
    private CircleSignInBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull ImageView imageTaskLayout, @NonNull LinearLayout videoTaskLayout, @NonNull LinearLayout audioTaskLayout, @NonNull TextView tvDiamond, @NonNull EditText etTitle, @NonNull EditText etContent, @NonNull ImageView photoHint, @NonNull ImageView photoTip, @NonNull RecyclerView rvPhotos, @NonNull LinearLayout addVideoLayout, @NonNull ImageView ivVideo, @NonNull TextView deleteVideoButton, @NonNull TextView recordAudioButton, @NonNull LinearLayout audioLayout, @NonNull TextView playAudioButton, @NonNull TextView tvAudioDuration, @NonNull TextView topicButton, @NonNull TextView tvTopic, @NonNull TextView tvTopicTag, @NonNull LinearLayout dynamicRequestLayout, @NonNull TextView dynamicRequestButton, @NonNull TextView tvPosition, @NonNull ImageView ivLocationSwitch, @NonNull LinearLayout selectCircleLayout, @NonNull TextView selectCircleButton, @NonNull ImageView ivCircleCover, @NonNull TextView tvCircleName, @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.imageTaskLayout = imageTaskLayout;
        this.videoTaskLayout = videoTaskLayout;
        this.audioTaskLayout = audioTaskLayout;
        this.tvDiamond = tvDiamond;
        this.etTitle = etTitle;
        this.etContent = etContent;
        this.photoHint = photoHint;
        this.photoTip = photoTip;
        this.rvPhotos = rvPhotos;
        this.addVideoLayout = addVideoLayout;
        this.ivVideo = ivVideo;
        this.deleteVideoButton = deleteVideoButton;
        this.recordAudioButton = recordAudioButton;
        this.audioLayout = audioLayout;
        this.playAudioButton = playAudioButton;
        this.tvAudioDuration = tvAudioDuration;
        this.topicButton = topicButton;
        this.tvTopic = tvTopic;
        this.tvTopicTag = tvTopicTag;
        this.dynamicRequestLayout = dynamicRequestLayout;
        this.dynamicRequestButton = dynamicRequestButton;
        this.tvPosition = tvPosition;
        this.ivLocationSwitch = ivLocationSwitch;
        this.selectCircleLayout = selectCircleLayout;
        this.selectCircleButton = selectCircleButton;
        this.ivCircleCover = ivCircleCover;
        this.tvCircleName = tvCircleName;
        this.submitButton = submitButton;
    }

    /**
     * Returns the same root view on every call. This is the view to place in a window or parent,
     * since every bound child lives inside it.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The inflater then has no parent to build
     * LayoutParams from, so the root element's layout_ attributes are not applied and the returned
     * view is detached.
     */
    @NonNull
    public static CircleSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot fixed at false so the inflater returns the layout's own root
     * rather than parent, which is what bind needs. parent still lets the inflater build matching
     * LayoutParams. Attaching is then done by hand with addView, so parent must be non-null
     * whenever attachToParent is true.
     */
    @NonNull
    public static CircleSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups start from the layout root, not from parent, whether or not the root was
        // attached.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere. Each findViewById searches rootView and its
     * descendants. Each cast needs the view with that id to be of the stated type, otherwise
     * ClassCastException is thrown and no binding is made.
     */
    @NonNull
    public static CircleSignInBinding bind(@NonNull View rootView) {
        return new CircleSignInBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.back_button),
                (ImageView) rootView.findViewById(R.id.image_task_layout),
                (LinearLayout) rootView.findViewById(R.id.video_task_layout),
                (LinearLayout) rootView.findViewById(R.id.audio_task_layout),
                (TextView) rootView.findViewById(R.id.tv_diamond),
                (EditText) rootView.findViewById(R.id.et_title),
                (EditText) rootView.findViewById(R.id.et_content),
                (ImageView) rootView.findViewById(R.id.photo_hint),
                (ImageView) rootView.findViewById(R.id.photo_tip),
                (RecyclerView) rootView.findViewById(R.id.rv_photos),
                (LinearLayout) rootView.findViewById(R.id.add_video_layout),
                (ImageView) rootView.findViewById(R.id.iv_video),
                (TextView) rootView.findViewById(R.id.delete_video_button),
                (TextView) rootView.findViewById(R.id.record_audio_button),
                (LinearLayout) rootView.findViewById(R.id.audio_layout),
                (TextView) rootView.findViewById(R.id.play_audio_button),
                (TextView) rootView.findViewById(R.id.tv_audio_duration),
                (TextView) rootView.findViewById(R.id.topic_button),
                (TextView) rootView.findViewById(R.id.tv_topic),
                (TextView) rootView.findViewById(R.id.tv_topic_tag),
                (LinearLayout) rootView.findViewById(R.id.dynamic_request_layout),
                (TextView) rootView.findViewById(R.id.dynamic_request_button),
                (TextView) rootView.findViewById(R.id.tv_position),
                (ImageView) rootView.findViewById(R.id.iv_location_switch),
                (LinearLayout) rootView.findViewById(R.id.select_circle_layout),
                (TextView) rootView.findViewById(R.id.select_circle_button),
                (ImageView) rootView.findViewById(R.id.iv_circle_cover),
                (TextView) rootView.findViewById(R.id.tv_circle_name),
                (TextView) rootView.findViewById(R.id.submit_button));
    }
}
