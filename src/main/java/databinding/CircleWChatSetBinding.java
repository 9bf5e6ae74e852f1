/*
 * Binds the circle_w_chat_set layout: the root LinearLayout plus a LinearLayout, two ImageViews,
 * an EditText and a TextView, each found by id. Callers get an instance from inflate or bind. Both
 * paths end in bind, which performs the five lookups once and stores the results in final fields.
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
 * ViewBinding of layout circle_w_chat_set (written as the generated class would be).
 */
public final class CircleWChatSetBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final TextView tvConfirm;

    private CircleWChatSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull ImageView ivSwitch, @NonNull EditText etMoney, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.ivSwitch = ivSwitch;
        this.etMoney = etMoney;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, leaving the root unattached and without
     * parent-derived LayoutParams.
     */
    @NonNull
    public static CircleWChatSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout root. Attaching happens
     * afterwards through addView, which needs parent to be non-null.
     */
    @NonNull
    public static CircleWChatSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_w_chat_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ivBack and ivSwitch are both ImageViews, so the argument order here must match the
     * constructor's parameter order or the two fields swap silently.
     */
    @NonNull
    public static CircleWChatSetBinding bind(@NonNull View rootView) {
        return new CircleWChatSetBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (ImageView) rootView.findViewById(R.id.iv_switch),
                (EditText) rootView.findViewById(R.id.et_money),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
