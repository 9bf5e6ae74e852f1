/*
 * Binds the jewel_item layout: a LinearLayout root containing a second LinearLayout, item_layout,
 * and three text views. inflate creates the tree and hands it to bind, which looks up the four
 * children by id and passes them to the private constructor.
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
 * ViewBinding of layout jewel_item (written as the generated class would be).
 */
public final class JewelItemBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id inside the root; it is a different object from getRoot's result unless the root
     * itself carries the item_layout id.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView diamondsText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView giveText;

    /**
     * The three TextView parameters follow bind's order diamonds, name, give; swapping two still
     * compiles, so keep this order in step with bind.
     */
    private JewelItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull TextView diamondsText, @NonNull TextView nameText, @NonNull TextView giveText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.diamondsText = diamondsText;
        this.nameText = nameText;
        this.giveText = giveText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JewelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JewelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jewel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JewelItemBinding bind(@NonNull View rootView) {
        // No lookup is null-checked: an id missing from jewel_item leaves its field null.
        return new JewelItemBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.item_layout),
                (TextView) rootView.findViewById(R.id.diamonds_text),
                (TextView) rootView.findViewById(R.id.name_text),
                (TextView) rootView.findViewById(R.id.give_text));
    }
}
