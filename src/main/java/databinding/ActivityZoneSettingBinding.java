/*
 * Binds the activity_zone_setting layout. It exposes a LinearLayout root, a nested
 * AuthTitleBarBinding for the title_bar include, two ConstraintLayout blocks with title and
 * description TextViews, and a confirm TextView. bind finds title_bar and passes that view
 * straight to AuthTitleBarBinding.bind, which looks up and checks its own two children. bind then
 * resolves the remaining seven ids for the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_zone_setting (written as the generated class would be).
 */
public final class ActivityZoneSettingBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built from the view with id title_bar. Its views are reached as
     * titleBar.ivBack and titleBar.tvTitle.
     */
    @NonNull
    public final AuthTitleBarBinding titleBar;

    /**
     * clModelOne and clModelTwo are androidx ConstraintLayout views, each found by its own id.
     * Their title and desc fields are separate lookups.
     */
    @NonNull
    public final ConstraintLayout clModelOne;

    @NonNull
    public final TextView tvModelOneTitle;

    @NonNull
    public final TextView tvModelOneDesc;

    @NonNull
    public final ConstraintLayout clModelTwo;

    @NonNull
    public final TextView tvModelTwoTitle;

    @NonNull
    public final TextView tvModelTwoDesc;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Stores each argument unchanged. The nested title bar binding arrives already built.
     */
    private ActivityZoneSettingBinding(@NonNull LinearLayout rootView, @NonNull AuthTitleBarBinding titleBar,
            @NonNull ConstraintLayout clModelOne, @NonNull TextView tvModelOneTitle, @NonNull TextView tvModelOneDesc,
            @NonNull ConstraintLayout clModelTwo, @NonNull TextView tvModelTwoTitle, @NonNull TextView tvModelTwoDesc,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.clModelOne = clModelOne;
        this.tvModelOneTitle = tvModelOneTitle;
        this.tvModelOneDesc = tvModelOneDesc;
        this.clModelTwo = clModelTwo;
        this.tvModelTwoTitle = tvModelTwoTitle;
        this.tvModelTwoDesc = tvModelTwoDesc;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZoneSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind searches.
        View root = inflater.inflate(R.layout.activity_zone_setting, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZoneSettingBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the nested AuthTitleBarBinding is built
        // before the other lookups. A missing iv_back or tv_title inside the include is reported
        // by its bind first.
        return new ActivityZoneSettingBinding((LinearLayout) rootView,
                AuthTitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
                (ConstraintLayout) rootView.findViewById(R.id.cl_model_one),
                (TextView) rootView.findViewById(R.id.tv_model_one_title),
                (TextView) rootView.findViewById(R.id.tv_model_one_desc),
                (ConstraintLayout) rootView.findViewById(R.id.cl_model_two),
                (TextView) rootView.findViewById(R.id.tv_model_two_title),
                (TextView) rootView.findViewById(R.id.tv_model_two_desc),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
