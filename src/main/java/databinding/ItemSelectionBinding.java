/*
 * Binds the item_selection layout, whose root is a single TextView; inflate creates it and bind
 * stores the root together with the tv_item lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout item_selection (written as the generated class would be).
 */
public final class ItemSelectionBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvItem;

    private ItemSelectionBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectionBinding bind(@NonNull View rootView) {
        // Called on a TextView, findViewById can only match the view itself, so tvItem is the root
        // when the root's own id is tv_item and null otherwise.
        return new ItemSelectionBinding((TextView) rootView,
                (TextView) rootView.findViewById(R.id.tv_item));
    }
}
