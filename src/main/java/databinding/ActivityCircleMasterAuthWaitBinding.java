/*
 * Holds typed references to the master-auth waiting layout: its title bar, close icon and done
 * text. inflate creates the layout and bind finds the three child views by ID.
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
 * ViewBinding of layout activity_circle_master_auth_wait (written as the generated class would be).
 */
public final class ActivityCircleMasterAuthWaitBinding {
    /**
     * The root passed to bind, cast to LinearLayout; any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDone;

    private ActivityCircleMasterAuthWaitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivClose, @NonNull TextView tvDone) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivClose = ivClose;
        this.tvDone = tvDone;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleMasterAuthWaitBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleMasterAuthWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, then added to parent only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_circle_master_auth_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleMasterAuthWaitBinding bind(@NonNull View rootView) {
        // Each lookup is cast and passed in without a presence check, so a missing ID leaves its
        // field null.
        return new ActivityCircleMasterAuthWaitBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_close),
                (TextView) rootView.findViewById(R.id.tv_done));
    }
}
