/*
 * Maps the circle_modify_profile layout's root LinearLayout and its 12 id'd children to typed,
 * final fields. inflate builds the tree from R.layout.circle_modify_profile and calls bind, and
 * bind resolves each id once before the private constructor stores the views. getRoot hands back
 * the root, and bind alone can wrap a tree inflated elsewhere.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_modify_profile (written as the generated class would be).
 */
public final class CircleModifyProfileBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * titleBar is cast to TextView here, unlike other layouts that reuse the title_bar id name
     * with container types. Each cast follows only the layout that this binding inflates.
     */
    @NonNull
    public final TextView titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBgBig;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout layoutName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final TextView tvTag;

    /**
     * etContent is the only EditText field. bind's runtime cast fails unless et_content is an
     * EditText or a subclass.
     */
    @NonNull
    public final EditText etContent;

    /**
     * Parameter order mirrors bind's arguments. The ImageViews ivBg, ivBgBig and ivCover are
     * adjacent and share a type, so swapping them would compile yet show images in the wrong
     * views.
     */
    private CircleModifyProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView titleBar, @NonNull ImageView ivBack, @NonNull TextView tvSave, @NonNull LinearLayout layoutBg, @NonNull ImageView ivBg, @NonNull ImageView ivBgBig, @NonNull ImageView ivCover, @NonNull LinearLayout layoutName, @NonNull TextView tvName, @NonNull LinearLayout layoutTag, @NonNull TextView tvTag, @NonNull EditText etContent) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.layoutBg = layoutBg;
        this.ivBg = ivBg;
        this.ivBgBig = ivBgBig;
        this.ivCover = ivCover;
        this.layoutName = layoutName;
        this.tvName = tvName;
        this.layoutTag = layoutTag;
        this.tvTag = tvTag;
        this.etContent = etContent;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleModifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleModifyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root. A non-null parent is then
        // needed for the addView call when attachToParent is true.
        View root = inflater.inflate(R.layout.circle_modify_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleModifyProfileBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout unchecked. findViewById returns the first matching view
        // in the subtree, or null for an id not present, which is passed on as is.
        return new CircleModifyProfileBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_save),
                (LinearLayout) rootView.findViewById(R.id.layout_bg),
                (ImageView) rootView.findViewById(R.id.iv_bg),
                (ImageView) rootView.findViewById(R.id.iv_bg_big),
                (ImageView) rootView.findViewById(R.id.iv_cover),
                (LinearLayout) rootView.findViewById(R.id.layout_name),
                (TextView) rootView.findViewById(R.id.tv_name),
                (LinearLayout) rootView.findViewById(R.id.layout_tag),
                (TextView) rootView.findViewById(R.id.tv_tag),
                (EditText) rootView.findViewById(R.id.et_content));
    }
}
