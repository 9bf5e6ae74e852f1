/*
 * Binds the circle_create_image layout: a title bar with a back button, and a captureLayout group
 * holding a cover image, an avatar, several text views and a QR code image, plus a save button.
 * The inflate overloads create the tree and pass it to bind. bind fills each final field from one
 * findViewById call. getRoot returns the outer LinearLayout, not captureLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_create_image (written as the generated class would be).
 */
public final class CircleCreateImageBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final Button btnBack;

    /**
     * A separate LinearLayout inside the root. It is exposed so callers can work on that group
     * apart from the title bar and save button.
     */
    @NonNull
    public final LinearLayout captureLayout;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCircleId;

    @NonNull
    public final TextView tvSearchId;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final Button btnSave;

    /**
     * Private constructor filled positionally by bind. Seven of its arguments are TextViews or
     * ImageViews, so the order in bind must match the order here.
     */
    private CircleCreateImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull Button btnBack, @NonNull LinearLayout captureLayout, @NonNull ImageView ivCover, @NonNull ImageView ivAvatar, @NonNull TextView tvShareTitle, @NonNull TextView tvGroupName, @NonNull TextView tvContent, @NonNull TextView tvCircleId, @NonNull TextView tvSearchId, @NonNull ImageView ivQrCode, @NonNull Button btnSave) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.btnBack = btnBack;
        this.captureLayout = captureLayout;
        this.ivCover = ivCover;
        this.ivAvatar = ivAvatar;
        this.tvShareTitle = tvShareTitle;
        this.tvGroupName = tvGroupName;
        this.tvContent = tvContent;
        this.tvCircleId = tvCircleId;
        this.tvSearchId = tvSearchId;
        this.ivQrCode = ivQrCode;
        this.btnSave = btnSave;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root's layout_ attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleCreateImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while attaching is false yields correct LayoutParams and still returns
        // the layout root for bind.
        View root = inflater.inflate(R.layout.circle_create_image, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleCreateImageBinding bind(@NonNull View rootView) {
        // bind trusts the tree's structure. A missing id leaves the field null, and a wrong view
        // class throws ClassCastException at the cast.
        return new CircleCreateImageBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (Button) rootView.findViewById(R.id.btn_back),
                (LinearLayout) rootView.findViewById(R.id.capture_layout),
                (ImageView) rootView.findViewById(R.id.iv_cover),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_share_title),
                (TextView) rootView.findViewById(R.id.tv_group_name),
                (TextView) rootView.findViewById(R.id.tv_content),
                (TextView) rootView.findViewById(R.id.tv_circle_id),
                (TextView) rootView.findViewById(R.id.tv_search_id),
                (ImageView) rootView.findViewById(R.id.iv_qr_code),
                (Button) rootView.findViewById(R.id.btn_save));
    }
}
