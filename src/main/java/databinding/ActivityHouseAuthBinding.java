/*
 * Binds the activity_house_auth layout, which holds a title bar bound through AuthTitleBarBinding,
 * two image views and a submit button. inflate builds the tree and calls bind. bind checks each
 * required child in turn and throws as soon as one is missing, so a returned binding has every
 * field found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_house_auth (written as the generated class would be).
 */
public final class ActivityHouseAuthBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view: bind finds the view at R.id.titleBar and stores what
     * AuthTitleBarBinding.bind returns for it.
     */
    @NonNull
    public final AuthTitleBarBinding titleBar;

    @NonNull
    public final ImageView imgFront;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final Button btnSubmit;

    private ActivityHouseAuthBinding(@NonNull LinearLayout rootView, @NonNull AuthTitleBarBinding titleBar, @NonNull ImageView imgFront, @NonNull ImageView imgBack, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgFront = imgFront;
        this.imgBack = imgBack;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHouseAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false, so the inflater only borrows parent for layout parameters. The
     * manual addView below needs parent to be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ActivityHouseAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_house_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHouseAuthBinding bind(@NonNull View rootView) {
        // The title bar is looked up and checked before AuthTitleBarBinding.bind, so that call
        // only ever receives a view that was found.
        View titleBarView = rootView.findViewById(R.id.titleBar);
        if (titleBarView == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // message shows which view is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
        }
        AuthTitleBarBinding titleBar = AuthTitleBarBinding.bind(titleBarView);
        ImageView imgFront = rootView.findViewById(R.id.img_front);
        if (imgFront == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_front));
        }
        ImageView imgBack = rootView.findViewById(R.id.img_back);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_back));
        }
        Button btnSubmit = rootView.findViewById(R.id.btn_submit);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_submit));
        }
        // The root cast comes last, so a root that is not a LinearLayout fails with
        // ClassCastException only after all four children were found.
        return new ActivityHouseAuthBinding((LinearLayout) rootView, titleBar, imgFront, imgBack, btnSubmit);
    }
}
