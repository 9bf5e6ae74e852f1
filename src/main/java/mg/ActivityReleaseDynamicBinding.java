/*
 * Wraps the activity_release_dynamic view tree in one object with a typed, final field per id'd
 * child, so that callers skip repeated findViewById calls. The flow is inflate, then bind, then
 * the private constructor. inflate creates the tree from R.layout.activity_release_dynamic, and
 * bind resolves the 25 child ids against it. bind is public, so an already inflated tree can be
 * wrapped without inflating again. getRoot returns the LinearLayout at the top of the tree.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_release_dynamic (written as the generated class would be).
 */
public final class ActivityReleaseDynamicBinding {
    /**
     * The root is reached only through getRoot and is the very view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * etContent is the only EditText here. The runtime cast in bind requires the layout to declare
     * an EditText or a subclass under et_content.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCircleCover;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final LinearLayout llVoiceContainer;

    @NonNull
    public final LinearLayout llVoicePlay;

    @NonNull
    public final RecyclerView rvImages;

    /**
     * titleBar is a RelativeLayout in this layout, while other bindings cast their title_bar to
     * other types. The id name is shared, but each bind searches only its own tree, so each cast
     * follows its own layout.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvRelease;

    @NonNull
    public final TextView tvSeconds;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVoice;

    /**
     * The constructor takes 26 positional views in the same order bind passes them. Several runs
     * share one type, such as seven ImageViews and eight TextViews, so a reordering would compile
     * yet bind the wrong views.
     */
    private ActivityReleaseDynamicBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivCircleCover, @NonNull ImageView ivImage, @NonNull ImageView ivLocation, @NonNull ImageView ivPlay, @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull LinearLayout llCircle, @NonNull LinearLayout llImage, @NonNull LinearLayout llRecord, @NonNull LinearLayout llVideo, @NonNull LinearLayout llVoice, @NonNull LinearLayout llVoiceContainer, @NonNull LinearLayout llVoicePlay, @NonNull RecyclerView rvImages, @NonNull RelativeLayout titleBar, @NonNull TextView tvCircleName, @NonNull TextView tvCity, @NonNull TextView tvCount, @NonNull TextView tvImage, @NonNull TextView tvRelease, @NonNull TextView tvSeconds, @NonNull TextView tvVideo, @NonNull TextView tvVoice) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivCircleCover = ivCircleCover;
        this.ivImage = ivImage;
        this.ivLocation = ivLocation;
        this.ivPlay = ivPlay;
        this.ivVideo = ivVideo;
        this.ivVoice = ivVoice;
        this.llCircle = llCircle;
        this.llImage = llImage;
        this.llRecord = llRecord;
        this.llVideo = llVideo;
        this.llVoice = llVoice;
        this.llVoiceContainer = llVoiceContainer;
        this.llVoicePlay = llVoicePlay;
        this.rvImages = rvImages;
        this.titleBar = titleBar;
        this.tvCircleName = tvCircleName;
        this.tvCity = tvCity;
        this.tvCount = tvCount;
        this.tvImage = tvImage;
        this.tvRelease = tvRelease;
        this.tvSeconds = tvSeconds;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes a null parent and no attach. The root's layout_ size attributes
     * therefore go unresolved until something adds the view to a parent.
     */
    @NonNull
    public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here, so the inflater returns the new root rather
        // than the parent. A non-null parent still gives the root its layout params.
        View root = inflater.inflate(R.layout.activity_release_dynamic, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseDynamicBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout without a check. findViewById walks the whole tree and
        // returns the first view with the id. A child id not present in the tree comes back null
        // and is stored despite the @NonNull mark.
        return new ActivityReleaseDynamicBinding((LinearLayout) rootView,
                (EditText) rootView.findViewById(R.id.et_content),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (ImageView) rootView.findViewById(R.id.iv_circle_cover),
                (ImageView) rootView.findViewById(R.id.iv_image),
                (ImageView) rootView.findViewById(R.id.iv_location),
                (ImageView) rootView.findViewById(R.id.iv_play),
                (ImageView) rootView.findViewById(R.id.iv_video),
                (ImageView) rootView.findViewById(R.id.iv_voice),
                (LinearLayout) rootView.findViewById(R.id.ll_circle),
                (LinearLayout) rootView.findViewById(R.id.ll_image),
                (LinearLayout) rootView.findViewById(R.id.ll_record),
                (LinearLayout) rootView.findViewById(R.id.ll_video),
                (LinearLayout) rootView.findViewById(R.id.ll_voice),
                (LinearLayout) rootView.findViewById(R.id.ll_voice_container),
                (LinearLayout) rootView.findViewById(R.id.ll_voice_play),
                (RecyclerView) rootView.findViewById(R.id.rv_images),
                (RelativeLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.tv_circle_name),
                (TextView) rootView.findViewById(R.id.tv_city),
                (TextView) rootView.findViewById(R.id.tv_count),
                (TextView) rootView.findViewById(R.id.tv_image),
                (TextView) rootView.findViewById(R.id.tv_release),
                (TextView) rootView.findViewById(R.id.tv_seconds),
                (TextView) rootView.findViewById(R.id.tv_video),
                (TextView) rootView.findViewById(R.id.tv_voice));
    }
}
