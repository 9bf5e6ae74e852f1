/*
 * Binds the activity_launcher_pay layout, a LinearLayout root holding one Button and three
 * TextViews. inflate creates the tree and delegates to bind, which looks up each child by ID and
 * passes them to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_launcher_pay (written as the generated class would be).
 */
public final class ActivityLauncherPayBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final TextView tvFrontMoney;

    @NonNull
    public final TextView tvOriginalMoney;

    @NonNull
    public final TextView tvWhyPay;

    /**
     * Called only from bind, which supplies the views in this parameter order.
     */
    private ActivityLauncherPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay, @NonNull TextView tvFrontMoney, @NonNull TextView tvOriginalMoney, @NonNull TextView tvWhyPay) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.tvFrontMoney = tvFrontMoney;
        this.tvOriginalMoney = tvOriginalMoney;
        this.tvWhyPay = tvWhyPay;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false, so parent contributes only layout parameters. addView runs only
     * when attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ActivityLauncherPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launcher_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The casts follow constructor order: btn_pay must be a Button and the other three IDs must be
     * TextViews, or ClassCastException is thrown.
     */
    @NonNull
    public static ActivityLauncherPayBinding bind(@NonNull View rootView) {
        return new ActivityLauncherPayBinding((LinearLayout) rootView,
                (Button) rootView.findViewById(R.id.btn_pay),
                (TextView) rootView.findViewById(R.id.tv_front_money),
                (TextView) rootView.findViewById(R.id.tv_original_money),
                (TextView) rootView.findViewById(R.id.tv_why_pay));
    }
}
