/*
 * Gives typed access to the recharge_dialog layout: a LinearLayout root with a balance TextView, a
 * confirm Button and an included content section. bind looks up each child by id and wraps the
 * content view in RechargeDialogContentBinding, so the two lists are reached as
 * content.jewelRecycler and content.payTypeRecycler.
 */
package mg;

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
 * ViewBinding of layout recharge_dialog (written as the generated class would be).
 */
public final class RechargeDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RechargeDialogContentBinding content;

    private RechargeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText, @NonNull Button confirmButton, @NonNull RechargeDialogContentBinding content) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.confirmButton = confirmButton;
        this.content = content;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no parent layout params.
     */
    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the addView below, so passing attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.recharge_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeDialogBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new RechargeDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.balance_text),
                (Button) rootView.findViewById(R.id.confirm_button),
                RechargeDialogContentBinding.bind(rootView.findViewById(R.id.content)));
    }
}
