/*
 * Binds the label_item layout, a LinearLayout row with a label text and an add button. inflate
 * builds the tree and passes it to bind, which checks that both children exist before constructing
 * the binding, so each returned binding holds non-null references.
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
 * ViewBinding of layout label_item (written as the generated class would be).
 */
public final class LabelItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final Button btnAdd;

    private LabelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull Button btnAdd) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.btnAdd = btnAdd;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelItemBinding bind(@NonNull View rootView) {
        // Checked in order, so with both views absent only tv_label is named in the exception.
        TextView tvLabel = rootView.findViewById(R.id.tv_label);
        if (tvLabel == null) {
            // The message carries the full resource name of the missing id, resolved through the
            // view's own Resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_label));
        }
        Button btnAdd = rootView.findViewById(R.id.btn_add);
        if (btnAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_add));
        }
        // Reached only after both lookups succeed; the root cast still throws ClassCastException
        // if the root is not a LinearLayout.
        return new LabelItemBinding((LinearLayout) rootView, tvLabel, btnAdd);
    }
}
