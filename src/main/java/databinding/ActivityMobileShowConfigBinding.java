/*
 * Binds the activity_mobile_show_config layout, including a title bar bound through
 * AuthTitleBarBinding, under a LinearLayout root. inflate builds the tree and calls bind. bind
 * checks the seven children in order and throws NullPointerException naming the first one that is
 * missing, so it builds the binding only once every field has been found. The title bar is stored
 * as its own binding object rather than as a view.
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
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_mobile_show_config (written as the generated class would be).
 */
public final class ActivityMobileShowConfigBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AuthTitleBarBinding titleBar;

    @NonNull
    public final LinearLayout llIntimacy;

    @NonNull
    public final TextView tvIntimacy;

    /**
     * Only the view is bound; this class keeps no on/off flag, so any switch state must be tracked
     * outside it.
     */
    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final LinearLayout llBindWechat;

    @NonNull
    public final ImageView ivGift;

    private ActivityMobileShowConfigBinding(@NonNull LinearLayout rootView, @NonNull AuthTitleBarBinding titleBar, @NonNull LinearLayout llIntimacy, @NonNull TextView tvIntimacy, @NonNull ImageView ivSwitch, @NonNull TextView tvMobile, @NonNull LinearLayout llBindWechat, @NonNull ImageView ivGift) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llIntimacy = llIntimacy;
        this.tvIntimacy = tvIntimacy;
        this.ivSwitch = ivSwitch;
        this.tvMobile = tvMobile;
        this.llBindWechat = llBindWechat;
        this.ivGift = ivGift;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMobileShowConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself because attachToRoot is false, which lets parent lend
     * layout parameters. The root is then added through addView only when attachToParent is true,
     * which requires a non-null parent.
     */
    @NonNull
    public static ActivityMobileShowConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mobile_show_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMobileShowConfigBinding bind(@NonNull View rootView) {
        // The title bar's view is checked first, so AuthTitleBarBinding.bind only receives a view
        // that was found. Its ID is camel-case, unlike the snake-case IDs below.
        View titleBarView = rootView.findViewById(R.id.titleBar);
        if (titleBarView == null) {
            // The message carries the full resource name from getResourceName, in the form
            // package:id/entry, so a crash log shows which view was absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
        }
        AuthTitleBarBinding titleBar = AuthTitleBarBinding.bind(titleBarView);
        // Each remaining lookup assigns findViewById's generic result to a typed local. A view of
        // another class at the ID therefore throws ClassCastException on assignment, while an
        // absent view is caught by the null check.
        LinearLayout llIntimacy = rootView.findViewById(R.id.ll_intimacy);
        if (llIntimacy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_intimacy));
        }
        TextView tvIntimacy = rootView.findViewById(R.id.tv_intimacy);
        if (tvIntimacy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_intimacy));
        }
        ImageView ivSwitch = rootView.findViewById(R.id.iv_switch);
        if (ivSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_switch));
        }
        TextView tvMobile = rootView.findViewById(R.id.tv_mobile);
        if (tvMobile == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_mobile));
        }
        LinearLayout llBindWechat = rootView.findViewById(R.id.ll_bind_wechat);
        if (llBindWechat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_bind_wechat));
        }
        ImageView ivGift = rootView.findViewById(R.id.iv_gift);
        if (ivGift == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_gift));
        }
        // Reached only after all seven checks pass; the root cast here throws ClassCastException
        // if rootView is not a LinearLayout.
        return new ActivityMobileShowConfigBinding((LinearLayout) rootView, titleBar, llIntimacy, tvIntimacy, ivSwitch, tvMobile, llBindWechat, ivGift);
    }
}
