/*
 * Binds the auth_title_bar layout, a RelativeLayout holding an ImageView and a TextView. Other
 * bindings also use it to wrap an included copy of that layout. bind checks both children and
 * throws a NullPointerException naming any missing id, so every instance it returns holds two
 * non-null views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout auth_title_bar (written as the generated class would be).
 */
public final class AuthTitleBarBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances are created only through the checked bind path.
     */
    private AuthTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's RelativeLayout root, which
        // bind requires.
        View root = inflater.inflate(R.layout.auth_title_bar, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthTitleBarBinding bind(@NonNull View rootView) {
        // Searches under whatever root it is given. For a nested use, that is the included view
        // rather than the whole screen.
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // The two children were checked above. The root itself must still be a RelativeLayout for
        // this cast.
        return new AuthTitleBarBinding((RelativeLayout) rootView, ivBack, tvTitle);
    }
}
