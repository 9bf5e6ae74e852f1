/*
 * Holds typed references to the car-auth layout's views, each found once by ID. inflate creates
 * the layout and passes it to bind, which looks up each view, fails fast with the missing resource
 * name, and builds the immutable holder; the title bar is wrapped in its own AuthTitleBarBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_car_auth (written as the generated class would be).
 */
public final class ActivityCarAuthBinding {
    /**
     * The inflated layout root; bind casts it, so a root that is not a LinearLayout throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding of the included title bar, not a raw View.
     */
    @NonNull
    public final AuthTitleBarBinding titleBar;

    @NonNull
    public final EditText etCarBrand;

    @NonNull
    public final ImageView ivFront;

    @NonNull
    public final ImageView ivHandheld;

    @NonNull
    public final Button btnSubmit;

    private ActivityCarAuthBinding(@NonNull LinearLayout rootView, @NonNull AuthTitleBarBinding titleBar, @NonNull EditText etCarBrand, @NonNull ImageView ivFront, @NonNull ImageView ivHandheld, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etCarBrand = etCarBrand;
        this.ivFront = ivFront;
        this.ivHandheld = ivHandheld;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached so the returned root is the layout itself, then adds it to parent
     * only when asked; parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static ActivityCarAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_car_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarAuthBinding bind(@NonNull View rootView) {
        // Each required ID is checked in turn; the first missing one throws NullPointerException
        // naming its resource, e.g. the titleBar ID, before any later view is looked up.
        View titleBarView = rootView.findViewById(R.id.titleBar);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
        }
        AuthTitleBarBinding titleBar = AuthTitleBarBinding.bind(titleBarView);
        EditText etCarBrand = rootView.findViewById(R.id.et_car_brand);
        if (etCarBrand == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_car_brand));
        }
        ImageView ivFront = rootView.findViewById(R.id.iv_front);
        if (ivFront == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_front));
        }
        ImageView ivHandheld = rootView.findViewById(R.id.iv_handheld);
        if (ivHandheld == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_handheld));
        }
        Button btnSubmit = rootView.findViewById(R.id.btn_submit);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_submit));
        }
        // Only reached when all five looked-up views were found.
        return new ActivityCarAuthBinding((LinearLayout) rootView, titleBar, etCarBrand, ivFront, ivHandheld, btnSubmit);
    }
}
