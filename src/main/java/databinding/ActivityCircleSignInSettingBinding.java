/*
 * Gathers thirteen views of layout activity_circle_sign_in_setting under a LinearLayout root: a
 * toolbar with ivBack, three option rows each paired with a TextView, three EditTexts,
 * tvSurplusDia and tvSubmit. Control runs from inflate, which builds the tree, to bind, which
 * resolves every id under the root and passes the results to the private constructor in one fixed
 * order. The binding keeps no other state, so reading input, showing selection and setting
 * listeners all happen in the caller.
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
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_circle_sign_in_setting (written as the generated class would be).
 */
public final class ActivityCircleSignInSettingBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llOptionOne;

    @NonNull
    public final TextView tvOptionOne;

    @NonNull
    public final LinearLayout llOptionTwo;

    @NonNull
    public final TextView tvOptionTwo;

    @NonNull
    public final LinearLayout llOptionThree;

    @NonNull
    public final TextView tvOptionThree;

    @NonNull
    public final EditText etManDia;

    @NonNull
    public final EditText etWomanDia;

    @NonNull
    public final EditText etSurplusDia;

    @NonNull
    public final TextView tvSurplusDia;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Five TextView, five LinearLayout and three EditText parameters sit among fourteen. An
     * argument swapped in bind would still compile and silently bind the wrong widget, so keep
     * both lists in the same order.
     */
    private ActivityCircleSignInSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView ivBack, @NonNull LinearLayout llOptionOne, @NonNull TextView tvOptionOne, @NonNull LinearLayout llOptionTwo, @NonNull TextView tvOptionTwo, @NonNull LinearLayout llOptionThree, @NonNull TextView tvOptionThree, @NonNull EditText etManDia, @NonNull EditText etWomanDia, @NonNull EditText etSurplusDia, @NonNull TextView tvSurplusDia, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.llOptionOne = llOptionOne;
        this.tvOptionOne = tvOptionOne;
        this.llOptionTwo = llOptionTwo;
        this.tvOptionTwo = tvOptionTwo;
        this.llOptionThree = llOptionThree;
        this.tvOptionThree = tvOptionThree;
        this.etManDia = etManDia;
        this.etWomanDia = etWomanDia;
        this.etSurplusDia = etSurplusDia;
        this.tvSurplusDia = tvSurplusDia;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root comes back detached and without
     * layout params from any parent.
     */
    @NonNull
    public static ActivityCircleSignInSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, the call fails at addView with
     * NullPointerException. If it is false, the caller must add getRoot itself.
     */
    @NonNull
    public static ActivityCircleSignInSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_circle_sign_in_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are cast as found, with no null check. A cast to the wrong widget type raises
     * ClassCastException before any field is set.
     */
    @NonNull
    public static ActivityCircleSignInSettingBinding bind(@NonNull View rootView) {
        return new ActivityCircleSignInSettingBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (LinearLayout) rootView.findViewById(R.id.ll_option_one),
                (TextView) rootView.findViewById(R.id.tv_option_one),
                (LinearLayout) rootView.findViewById(R.id.ll_option_two),
                (TextView) rootView.findViewById(R.id.tv_option_two),
                (LinearLayout) rootView.findViewById(R.id.ll_option_three),
                (TextView) rootView.findViewById(R.id.tv_option_three),
                (EditText) rootView.findViewById(R.id.et_man_dia),
                (EditText) rootView.findViewById(R.id.et_woman_dia),
                (EditText) rootView.findViewById(R.id.et_surplus_dia),
                (TextView) rootView.findViewById(R.id.tv_surplus_dia),
                (TextView) rootView.findViewById(R.id.tv_submit));
    }
}
