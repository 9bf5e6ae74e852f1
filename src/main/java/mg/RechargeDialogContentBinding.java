/*
 * Gives typed access to the recharge_dialog_content layout: a LinearLayout root holding the jewel
 * list and the pay type list, both of them RecyclerViews. It can be inflated on its own, or bound
 * to a view already inside a larger layout, as RechargeDialogBinding does with its content child.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout recharge_dialog_content (written as the generated class would be).
 */
public final class RechargeDialogContentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView jewelRecycler;

    @NonNull
    public final RecyclerView payTypeRecycler;

    /**
     * The constructor is private, so every instance comes from inflate or bind.
     */
    private RechargeDialogContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView jewelRecycler, @NonNull RecyclerView payTypeRecycler) {
        this.rootView = rootView;
        this.jewelRecycler = jewelRecycler;
        this.payTypeRecycler = payTypeRecycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, then adds the root itself only when asked. A null
        // parent therefore works only when not attaching.
        View root = inflater.inflate(R.layout.recharge_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeDialogContentBinding bind(@NonNull View rootView) {
        return new RechargeDialogContentBinding((LinearLayout) rootView,
                (RecyclerView) rootView.findViewById(R.id.jewel_recycler),
                (RecyclerView) rootView.findViewById(R.id.pay_type_recycler));
    }
}
