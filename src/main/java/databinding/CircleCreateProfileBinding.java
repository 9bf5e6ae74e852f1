/*
 * Binds the circle_create_profile layout: a toolbar and back button, two images, the group name,
 * an avatar with a nickname, a content EditText and a submit button. Both inflate overloads end in
 * bind. bind looks up each child by id once and passes it to the private constructor. getRoot
 * returns the outer LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_create_profile (written as the generated class would be).
 */
public final class CircleCreateProfileBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The androidx.appcompat Toolbar class, so the layout must declare that class and not
     * android.widget.Toolbar, or the cast in bind fails.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageView ivBgBig;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final Button btnSubmit;

    /**
     * Constructed only from bind, with arguments in this exact order. The four ImageView and
     * TextView pairs would compile even if swapped.
     */
    private CircleCreateProfileBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button btnBack, @NonNull ImageView ivBgBig, @NonNull ImageView ivCover, @NonNull TextView tvGroupName, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull EditText etContent, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.ivBgBig = ivBgBig;
        this.ivCover = ivCover;
        this.tvGroupName = tvGroupName;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.etContent = etContent;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no container: no parent LayoutParams and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. False keeps the returned view the layout root
        // that bind expects.
        View root = inflater.inflate(R.layout.circle_create_profile, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleCreateProfileBinding bind(@NonNull View rootView) {
        // A missing id makes findViewById return null, which is stored as is.
        return new CircleCreateProfileBinding((LinearLayout) rootView,
                (Toolbar) rootView.findViewById(R.id.toolbar),
                (Button) rootView.findViewById(R.id.btn_back),
                (ImageView) rootView.findViewById(R.id.iv_bg_big),
                (ImageView) rootView.findViewById(R.id.iv_cover),
                (TextView) rootView.findViewById(R.id.tv_group_name),
                (ImageView) rootView.findViewById(R.id.iv_avatar),
                (TextView) rootView.findViewById(R.id.tv_nick),
                (EditText) rootView.findViewById(R.id.et_content),
                (Button) rootView.findViewById(R.id.btn_submit));
    }
}
