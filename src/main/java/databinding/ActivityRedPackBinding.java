/*
 * Binds the activity_red_pack layout and gives callers typed access to its ten child views, three
 * of them EditText fields, through public final fields. inflate creates the tree from the layout
 * resource and delegates to bind. bind resolves every id under the root in a single constructor
 * call, and the same path serves trees inflated by other code.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_red_pack (written as the generated class would be).
 */
public final class ActivityRedPackBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so the (View) cast in bind changes nothing and any widget with id
     * view_top fits.
     */
    @NonNull
    public final View viewTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * llReceiver and llNum are LinearLayout containers, and bind casts their ids to that class.
     */
    @NonNull
    public final LinearLayout llReceiver;

    @NonNull
    public final TextView tvReceiverName;

    /**
     * etPrice, etNum and etContent each come from a separate id and must be EditText instances in
     * the layout, since bind casts them.
     */
    @NonNull
    public final EditText etPrice;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvSend;

    /**
     * Stores the references only. The views stay part of the inflated tree, and the binding keeps
     * no other state.
     */
    private ActivityRedPackBinding(@NonNull LinearLayout rootView, @NonNull View viewTop, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull LinearLayout llReceiver, @NonNull TextView tvReceiverName, @NonNull EditText etPrice, @NonNull LinearLayout llNum, @NonNull EditText etNum, @NonNull EditText etContent, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.llReceiver = llReceiver;
        this.tvReceiverName = tvReceiverName;
        this.etPrice = etPrice;
        this.llNum = llNum;
        this.etNum = etNum;
        this.etContent = etContent;
        this.tvSend = tvSend;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to a window
        // or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the return value as the layout's root, which bind
        // needs as the base for its lookups.
        View root = inflater.inflate(R.layout.activity_red_pack, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedPackBinding bind(@NonNull View rootView) {
        // Arguments are in constructor order. Adding a view means adding a field, a constructor
        // parameter and a lookup at the same position here.
        return new ActivityRedPackBinding((LinearLayout) rootView,
                (View) rootView.findViewById(R.id.view_top),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_title),
                (LinearLayout) rootView.findViewById(R.id.ll_receiver),
                (TextView) rootView.findViewById(R.id.tv_receiver_name),
                (EditText) rootView.findViewById(R.id.et_price),
                (LinearLayout) rootView.findViewById(R.id.ll_num),
                (EditText) rootView.findViewById(R.id.et_num),
                (EditText) rootView.findViewById(R.id.et_content),
                (TextView) rootView.findViewById(R.id.tv_send));
    }
}
