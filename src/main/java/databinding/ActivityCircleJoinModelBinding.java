/*
 * Holds typed references to the circle join model layout: back icon, free and paid options, money
 * row with its input, and confirm text. bind looks each view up by ID and casts it in one
 * constructor call; inflate creates the layout and routes through bind.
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
 * ViewBinding of layout activity_circle_join_model (written as the generated class would be).
 */
public final class ActivityCircleJoinModelBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvPaid;

    /**
     * The money row and its EditText are separate fields; the binding never reads or validates the
     * amount.
     */
    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Assigns each argument to the field of the same name; bind must pass them in this order.
     */
    private ActivityCircleJoinModelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvFree, @NonNull TextView tvPaid, @NonNull LinearLayout llMoney, @NonNull EditText etMoney, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvFree = tvFree;
        this.tvPaid = tvPaid;
        this.llMoney = llMoney;
        this.etMoney = etMoney;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleJoinModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleJoinModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; added to parent only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_circle_join_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleJoinModelBinding bind(@NonNull View rootView) {
        // No presence check: a missing ID leaves its field null, and a view of another class
        // throws ClassCastException.
        return new ActivityCircleJoinModelBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_free),
                (TextView) rootView.findViewById(R.id.tv_paid),
                (LinearLayout) rootView.findViewById(R.id.ll_money),
                (EditText) rootView.findViewById(R.id.et_money),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
