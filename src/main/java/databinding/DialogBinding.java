/*
 * Binds the layout named dialog: a root LinearLayout with two Buttons and an ImageView. inflate
 * produces the tree, and bind resolves the three children into final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout dialog (written as the generated class would be).
 */
public final class DialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnModeOne;

    @NonNull
    public final Button btnModeTwo;

    @NonNull
    public final ImageView ivClose;

    /**
     * btnModeOne and btnModeTwo share the Button type, so their order here must match bind's
     * arguments.
     */
    private DialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnModeOne, @NonNull Button btnModeTwo, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.btnModeOne = btnModeOne;
        this.btnModeTwo = btnModeTwo;
        this.ivClose = ivClose;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build LayoutParams for the root without attaching it.
     * Attaching is a separate addView call that needs a non-null parent.
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        return new DialogBinding((LinearLayout) rootView,
                (Button) rootView.findViewById(R.id.btn_mode_one),
                (Button) rootView.findViewById(R.id.btn_mode_two),
                (ImageView) rootView.findViewById(R.id.iv_close));
    }
}
