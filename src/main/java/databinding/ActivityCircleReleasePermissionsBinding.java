/*
 * Holds the eight views of layout activity_circle_release_permissions, from the LinearLayout root
 * down to the one_day_switch image. A caller inflates or binds once, then reads the public final
 * fields. The two LinearLayout rows and their TextViews come from separate lookups, so each field
 * refers to its own view and nothing here links a row to its text.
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
 * ViewBinding of layout activity_circle_release_permissions (written as the generated class would be).
 */
public final class ActivityCircleReleasePermissionsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final LinearLayout freeLimitsLayout;

    @NonNull
    public final TextView freeLimitsText;

    @NonNull
    public final LinearLayout payLimitsLayout;

    @NonNull
    public final TextView payLimitsText;

    @NonNull
    public final ImageView oneDaySwitch;

    /**
     * Private, so bind is the only way to get an instance. The argument order must follow bind's
     * lookup list, because swapping two LinearLayout or two TextView arguments still compiles.
     */
    private ActivityCircleReleasePermissionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull LinearLayout freeLimitsLayout, @NonNull TextView freeLimitsText, @NonNull LinearLayout payLimitsLayout, @NonNull TextView payLimitsText, @NonNull ImageView oneDaySwitch) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.freeLimitsLayout = freeLimitsLayout;
        this.freeLimitsText = freeLimitsText;
        this.payLimitsLayout = payLimitsLayout;
        this.payLimitsText = payLimitsText;
        this.oneDaySwitch = oneDaySwitch;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleReleasePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleReleasePermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params; attachment, if asked for, happens on the
        // next lines.
        View root = inflater.inflate(R.layout.activity_circle_release_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is resolved by a depth-first search of rootView's subtree, so if two views share an
     * id, only the first one found is bound.
     */
    @NonNull
    public static ActivityCircleReleasePermissionsBinding bind(@NonNull View rootView) {
        return new ActivityCircleReleasePermissionsBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.back_button),
                (LinearLayout) rootView.findViewById(R.id.free_limits_layout),
                (TextView) rootView.findViewById(R.id.free_limits_text),
                (LinearLayout) rootView.findViewById(R.id.pay_limits_layout),
                (TextView) rootView.findViewById(R.id.pay_limits_text),
                (ImageView) rootView.findViewById(R.id.one_day_switch));
    }
}
