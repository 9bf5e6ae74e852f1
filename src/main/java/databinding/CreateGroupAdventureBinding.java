/*
 * Binds the create_group_adventure layout. Besides plain views, it holds a nested
 * AuthTitleBarBinding made by passing the view with id title_bar to that class's bind. Inflation
 * flows from inflate into bind, which resolves the title bar first and then the six other
 * children. All references are final and set once.
 */
package databinding;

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
 * ViewBinding of layout create_group_adventure (written as the generated class would be).
 */
public final class CreateGroupAdventureBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as another binding rather than a View, so the title bar is reached through that
     * object.
     */
    @NonNull
    public final AuthTitleBarBinding titleBar;

    @NonNull
    public final LinearLayout layoutSelectType;

    @NonNull
    public final TextView tvSelectType;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Three EditText parameters sit side by side. The order etContent, etPrice, etNum must match
     * bind's arguments or the fields point at the wrong inputs.
     */
    private CreateGroupAdventureBinding(@NonNull LinearLayout rootView, @NonNull AuthTitleBarBinding titleBar, @NonNull LinearLayout layoutSelectType, @NonNull TextView tvSelectType, @NonNull EditText etContent, @NonNull EditText etPrice, @NonNull EditText etNum, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.layoutSelectType = layoutSelectType;
        this.tvSelectType = tvSelectType;
        this.etContent = etContent;
        this.etPrice = etPrice;
        this.etNum = etNum;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateGroupAdventureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind receives the layout root; attaching then needs a non-null parent
     * for addView.
     */
    @NonNull
    public static CreateGroupAdventureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_group_adventure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateGroupAdventureBinding bind(@NonNull View rootView) {
        // The title_bar view is passed to AuthTitleBarBinding.bind without a cast; every other
        // lookup is cast to its field's type.
        return new CreateGroupAdventureBinding((LinearLayout) rootView,
                AuthTitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
                (LinearLayout) rootView.findViewById(R.id.layout_select_type),
                (TextView) rootView.findViewById(R.id.tv_select_type),
                (EditText) rootView.findViewById(R.id.et_content),
                (EditText) rootView.findViewById(R.id.et_price),
                (EditText) rootView.findViewById(R.id.et_num),
                (TextView) rootView.findViewById(R.id.tv_submit));
    }
}
