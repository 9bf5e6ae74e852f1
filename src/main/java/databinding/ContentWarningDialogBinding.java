/*
 * Binds the content_warning_dialog layout: the root LinearLayout and four TextViews, one with a
 * close id and three with rule ids. Both inflate overloads end in bind, which finds the four views
 * once and keeps them in final fields.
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
 * ViewBinding of layout content_warning_dialog (written as the generated class would be).
 */
public final class ContentWarningDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvRuleOne;

    @NonNull
    public final TextView tvRuleTwo;

    @NonNull
    public final TextView tvRuleThree;

    /**
     * All four view parameters are TextViews, so only their position ties each one to its id.
     * Their order must match the lookups in bind.
     */
    private ContentWarningDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose, @NonNull TextView tvRuleOne, @NonNull TextView tvRuleTwo, @NonNull TextView tvRuleThree) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvRuleOne = tvRuleOne;
        this.tvRuleTwo = tvRuleTwo;
        this.tvRuleThree = tvRuleThree;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns a binding for a freshly inflated tree. With attachToParent true the tree is also
     * added to parent, which must then be non-null.
     */
    @NonNull
    public static ContentWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_warning_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting the root to LinearLayout fails with ClassCastException if the layout's top element
     * is another type.
     */
    @NonNull
    public static ContentWarningDialogBinding bind(@NonNull View rootView) {
        return new ContentWarningDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_close),
                (TextView) rootView.findViewById(R.id.tv_rule_one),
                (TextView) rootView.findViewById(R.id.tv_rule_two),
                (TextView) rootView.findViewById(R.id.tv_rule_three));
    }
}
