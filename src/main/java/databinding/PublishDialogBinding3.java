/*
 * Wraps the publish_dialog_3 layout as a LinearLayout root and thirteen children of EditText,
 * TextView, Button, ImageView and LinearLayout types. bind does one findViewById per child and
 * passes all results by position to the private constructor, so the argument order in bind must
 * match the constructor's parameter order exactly. Because several children share a type, a
 * swapped pair would still compile and put views in the wrong fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout publish_dialog_3 (written as the generated class would be).
 */
public final class PublishDialogBinding3 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    /**
     * Button fields hold android.widget.Button, so a layout that uses another widget class for
     * these ids fails the cast in bind.
     */
    @NonNull
    public final Button btnAddImage;

    @NonNull
    public final ImageView ivImageUpload;

    @NonNull
    public final Button btnRecord;

    /**
     * The three LinearLayout fields are found by searching all descendants of rootView, so how
     * deeply they are nested in the layout does not matter to bind.
     */
    @NonNull
    public final LinearLayout layoutVoice;

    @NonNull
    public final TextView tvVoiceDuration;

    @NonNull
    public final LinearLayout layoutCircle;

    @NonNull
    public final ImageView ivCircleCover;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final LinearLayout layoutSync;

    @NonNull
    public final ImageView ivSync;

    @NonNull
    public final Button btnRelease;

    /**
     * Only stores references; every lookup has already happened in bind before this runs.
     */
    private PublishDialogBinding3(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull Button btnAddImage, @NonNull ImageView ivImageUpload, @NonNull Button btnRecord, @NonNull LinearLayout layoutVoice, @NonNull TextView tvVoiceDuration, @NonNull LinearLayout layoutCircle, @NonNull ImageView ivCircleCover, @NonNull TextView tvCircleName, @NonNull LinearLayout layoutSync, @NonNull ImageView ivSync, @NonNull Button btnRelease) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.btnAddImage = btnAddImage;
        this.ivImageUpload = ivImageUpload;
        this.btnRecord = btnRecord;
        this.layoutVoice = layoutVoice;
        this.tvVoiceDuration = tvVoiceDuration;
        this.layoutCircle = layoutCircle;
        this.ivCircleCover = ivCircleCover;
        this.tvCircleName = tvCircleName;
        this.layoutSync = layoutSync;
        this.ivSync = ivSync;
        this.btnRelease = btnRelease;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishDialogBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root, which bind casts to
        // LinearLayout. The addView below does the attaching.
        View root = inflater.inflate(R.layout.publish_dialog_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishDialogBinding3 bind(@NonNull View rootView) {
        // Fourteen arguments in all: rootView first, then the children in constructor order. A
        // missing id gives null for that field, and a mismatched class throws ClassCastException.
        return new PublishDialogBinding3((LinearLayout) rootView,
                (EditText) rootView.findViewById(R.id.et_content),
                (TextView) rootView.findViewById(R.id.tv_count),
                (Button) rootView.findViewById(R.id.btn_add_image),
                (ImageView) rootView.findViewById(R.id.iv_image_upload),
                (Button) rootView.findViewById(R.id.btn_record),
                (LinearLayout) rootView.findViewById(R.id.layout_voice),
                (TextView) rootView.findViewById(R.id.tv_voice_duration),
                (LinearLayout) rootView.findViewById(R.id.layout_circle),
                (ImageView) rootView.findViewById(R.id.iv_circle_cover),
                (TextView) rootView.findViewById(R.id.tv_circle_name),
                (LinearLayout) rootView.findViewById(R.id.layout_sync),
                (ImageView) rootView.findViewById(R.id.iv_sync),
                (Button) rootView.findViewById(R.id.btn_release));
    }
}
