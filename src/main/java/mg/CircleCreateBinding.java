/*
 * Binds the circle_create layout's root LinearLayout and eight id'd children to typed, final
 * fields. inflate builds the tree from R.layout.circle_create and calls bind, which looks up every
 * id once and hands the views to the private constructor. getRoot returns the root.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_create (written as the generated class would be).
 */
public final class CircleCreateBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvPaid;

    @NonNull
    public final TextView tvTypeHint;

    @NonNull
    public final LinearLayout layoutPrice;

    /**
     * etPrice is the only EditText here. The runtime cast in bind needs the et_price view to be an
     * EditText or a subclass.
     */
    @NonNull
    public final EditText etPrice;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final TextView tvTag;

    /**
     * The argument order in bind must match this parameter list. The four leading TextViews share
     * a type, so a swap among them would still compile.
     */
    private CircleCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvFree, @NonNull TextView tvPaid, @NonNull TextView tvTypeHint, @NonNull LinearLayout layoutPrice, @NonNull EditText etPrice, @NonNull LinearLayout layoutTag, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvFree = tvFree;
        this.tvPaid = tvPaid;
        this.tvTypeHint = tvTypeHint;
        this.layoutPrice = layoutPrice;
        this.etPrice = etPrice;
        this.layoutTag = layoutTag;
        this.tvTag = tvTag;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so inflate returns the new view. Adding to the parent happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.circle_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleCreateBinding bind(@NonNull View rootView) {
        // The root is cast unchecked, and each findViewById searches its subtree. A child id not
        // in the tree yields null, which is kept.
        return new CircleCreateBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_free),
                (TextView) rootView.findViewById(R.id.tv_paid),
                (TextView) rootView.findViewById(R.id.tv_type_hint),
                (LinearLayout) rootView.findViewById(R.id.layout_price),
                (EditText) rootView.findViewById(R.id.et_price),
                (LinearLayout) rootView.findViewById(R.id.layout_tag),
                (TextView) rootView.findViewById(R.id.tv_tag));
    }
}
