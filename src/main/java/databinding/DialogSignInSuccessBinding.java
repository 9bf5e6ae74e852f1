/*
 * Binds the dialog_sign_in_success layout's two TextViews, under a LinearLayout root, to final
 * fields. The inflate overloads inflate the layout and delegate to bind, which finds the two
 * children by id and builds the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout dialog_sign_in_success (written as the generated class would be).
 */
public final class DialogSignInSuccessBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Called only from bind, with the views in lookup order.
     */
    private DialogSignInSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiamond, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvDiamond = tvDiamond;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching turns the root's layout attributes into
        // parent-typed LayoutParams and still returns the root itself. With attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.dialog_sign_in_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignInSuccessBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout. Each child is passed to the
        // constructor exactly as findViewById returned it.
        return new DialogSignInSuccessBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_diamond),
                (TextView) rootView.findViewById(R.id.tv_confirm));
    }
}
