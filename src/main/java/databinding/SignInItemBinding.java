/*
 * Binds the sign_in_item layout and checks each child lookup before building the object. bind
 * fetches the four children in a fixed order and throws at the first one that is missing, so an
 * instance exists only when every field is non-null. Both inflate overloads end in bind, so they
 * get the same checks.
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
 * ViewBinding of layout sign_in_item (written as the generated class would be).
 */
public final class SignInItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvReward;

    private SignInItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull TextView tvDay, @NonNull ImageView ivIcon, @NonNull TextView tvReward) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.tvDay = tvDay;
        this.ivIcon = ivIcon;
        this.tvReward = tvReward;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignInItemBinding bind(@NonNull View rootView) {
        // The target type comes from the local variable, so findViewById's generic return needs no
        // written cast. A view of another class still fails with ClassCastException at this
        // assignment.
        LinearLayout itemLayout = rootView.findViewById(R.id.item_layout);
        if (itemLayout == null) {
            // getResourceName puts the id's full resource name in the message, not the raw
            // integer, so the failing child can be identified.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_layout));
        }
        TextView tvDay = rootView.findViewById(R.id.tv_day);
        if (tvDay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_day));
        }
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
        }
        TextView tvReward = rootView.findViewById(R.id.tv_reward);
        if (tvReward == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_reward));
        }
        // The root cast runs only after all four children are found, so a missing child is
        // reported before a wrong root type.
        return new SignInItemBinding((LinearLayout) rootView, itemLayout, tvDay, ivIcon, tvReward);
    }
}
