/*
 * Gives typed access to the views in the circle_sign_in_stats layout: five TextViews for counts
 * and diamonds, and one ProgressBar. Inflation and binding are separate steps. Both inflate
 * overloads end in bind, which resolves every child by id once and fixes it in a final field. The
 * caller gets one object holding the root and all of its children, ready to be filled with values.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_sign_in_stats (written as the generated class would be).
 */
public final class CircleSignInStatsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTaskType;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvSurplusDia;

    /**
     * The only non-text child. Its max and progress values are not set anywhere in this class.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvSignInNum;

    @NonNull
    public final TextView tvVisitNum;

    @NonNull
    public final TextView tvOnlineNum;

    private CircleSignInStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaskType, @NonNull TextView tvDiamond, @NonNull TextView tvSurplusDia, @NonNull ProgressBar progressBar, @NonNull TextView tvSignInNum, @NonNull TextView tvVisitNum, @NonNull TextView tvOnlineNum) {
        this.rootView = rootView;
        this.tvTaskType = tvTaskType;
        this.tvDiamond = tvDiamond;
        this.tvSurplusDia = tvSurplusDia;
        this.progressBar = progressBar;
        this.tvSignInNum = tvSignInNum;
        this.tvVisitNum = tvVisitNum;
        this.tvOnlineNum = tvOnlineNum;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleSignInStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent or attachment. The returned root has no
        // container layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleSignInStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent but attachToRoot false returns the inflated root with
        // layout params built for that parent. When attachToRoot is true, the parent is returned
        // instead, which would break the cast in bind.
        View root = inflater.inflate(R.layout.circle_sign_in_stats, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleSignInStatsBinding bind(@NonNull View rootView) {
        // The lookups happen in a fixed order that matches the constructor parameters. The casts
        // do not check for null, so a missing id yields a null field, and a wrong widget type
        // throws ClassCastException.
        return new CircleSignInStatsBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_task_type),
                (TextView) rootView.findViewById(R.id.tv_diamond),
                (TextView) rootView.findViewById(R.id.tv_surplus_dia),
                (ProgressBar) rootView.findViewById(R.id.progress_bar),
                (TextView) rootView.findViewById(R.id.tv_sign_in_num),
                (TextView) rootView.findViewById(R.id.tv_visit_num),
                (TextView) rootView.findViewById(R.id.tv_online_num));
    }
}
