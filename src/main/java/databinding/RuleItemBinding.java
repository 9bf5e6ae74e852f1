/*
 * Wraps the rule_item layout. inflate builds the view tree, and bind looks up its image child and
 * four text children by id, keeping them in final fields beside the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout rule_item (written as the generated class would be).
 */
public final class RuleItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvAddValue;

    @NonNull
    public final TextView tvServiceTime;

    private RuleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd, @NonNull TextView tvType, @NonNull TextView tvService, @NonNull TextView tvAddValue, @NonNull TextView tvServiceTime) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.tvType = tvType;
        this.tvService = tvService;
        this.tvAddValue = tvAddValue;
        this.tvServiceTime = tvServiceTime;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to turn them into
        // layout parameters until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps the attach step explicit, while
        // parent still supplies layout parameters. A true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.rule_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RuleItemBinding bind(@NonNull View rootView) {
        // Each findViewById runs once. A missing id leaves a null field, and a root that is not a
        // LinearLayout fails the cast.
        return new RuleItemBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_add),
                (TextView) rootView.findViewById(R.id.tv_type),
                (TextView) rootView.findViewById(R.id.tv_service),
                (TextView) rootView.findViewById(R.id.tv_add_value),
                (TextView) rootView.findViewById(R.id.tv_service_time));
    }
}
