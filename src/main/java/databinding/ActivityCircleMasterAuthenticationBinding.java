/*
 * Holds typed references to the circle master authentication layout: back icon, a RecyclerView,
 * the etPlatform and etWechat inputs, a video image, and tip and submit texts. inflate creates the
 * layout, and bind finds all eight child views by ID, casts them, and builds the holder in one
 * call.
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
 * ViewBinding of layout activity_circle_master_authentication (written as the generated class would be).
 */
public final class ActivityCircleMasterAuthenticationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    /**
     * No adapter or layout manager is set on this list here.
     */
    @NonNull
    public final RecyclerView rvDefinition;

    /**
     * Both inputs are held as EditText; the binding does not read, trim or validate their text.
     */
    @NonNull
    public final EditText etPlatform;

    @NonNull
    public final EditText etWechat;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private; bind is the only caller and passes the views in this parameter order.
     */
    private ActivityCircleMasterAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull RecyclerView rvDefinition, @NonNull EditText etPlatform, @NonNull EditText etWechat, @NonNull ImageView ivVideo, @NonNull TextView tvTip, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.rvDefinition = rvDefinition;
        this.etPlatform = etPlatform;
        this.etWechat = etWechat;
        this.ivVideo = ivVideo;
        this.tvTip = tvTip;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleMasterAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleMasterAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; added to parent only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_circle_master_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleMasterAuthenticationBinding bind(@NonNull View rootView) {
        // No presence check: a missing ID leaves its field null, and a view of another class
        // throws ClassCastException at the cast.
        return new ActivityCircleMasterAuthenticationBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (RecyclerView) rootView.findViewById(R.id.rv_definition),
                (EditText) rootView.findViewById(R.id.et_platform),
                (EditText) rootView.findViewById(R.id.et_wechat),
                (ImageView) rootView.findViewById(R.id.iv_video),
                (TextView) rootView.findViewById(R.id.tv_tip),
                (TextView) rootView.findViewById(R.id.tv_submit));
    }
}
