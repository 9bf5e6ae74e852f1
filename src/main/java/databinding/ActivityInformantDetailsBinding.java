/*
 * Holds the views of the activity_informant_details layout: a LinearLayout root with thirteen
 * children. Most of the children are TextViews; there is one RecyclerView for images, plus a
 * LinearLayout field named revokeLayout. Both inflate paths end in bind, which searches the tree
 * once per ID and feeds the results to the private constructor in its parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_informant_details (written as the generated class would be).
 */
public final class ActivityInformantDetailsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final TextView createTimeText;

    /**
     * The only list in this layout; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView reportTypeText;

    @NonNull
    public final TextView revokeButton;

    @NonNull
    public final LinearLayout revokeLayout;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView userIdLabelText;

    @NonNull
    public final TextView userIdText;

    @NonNull
    public final TextView userLabelText;

    /**
     * Arguments are positional, and eleven of the thirteen child parameters are TextViews. A swap
     * between any two of them in bind would compile but would put text into the wrong view.
     */
    private ActivityInformantDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView contactText, @NonNull TextView createTimeText, @NonNull RecyclerView imageRecycler, @NonNull TextView messageText, @NonNull TextView nickText, @NonNull TextView reportTypeText, @NonNull TextView revokeButton, @NonNull LinearLayout revokeLayout, @NonNull TextView stateText, @NonNull TextView userIdLabelText, @NonNull TextView userIdText, @NonNull TextView userLabelText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contactText = contactText;
        this.createTimeText = createTimeText;
        this.imageRecycler = imageRecycler;
        this.messageText = messageText;
        this.nickText = nickText;
        this.reportTypeText = reportTypeText;
        this.revokeButton = revokeButton;
        this.revokeLayout = revokeLayout;
        this.stateText = stateText;
        this.userIdLabelText = userIdLabelText;
        this.userIdText = userIdText;
        this.userLabelText = userLabelText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent: the root gets no layout parameters
     * from a container and stays detached.
     */
    @NonNull
    public static ActivityInformantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false, the inflater uses parent only to build layout parameters. The root
     * is appended to parent below only when attachToParent is true, which requires parent to be
     * non-null.
     */
    @NonNull
    public static ActivityInformantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_informant_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is searched from rootView downward and cast to its field's class. Like the rest, the
     * user_id_label_text, user_id_text and user_label_text lookups throw ClassCastException on a
     * class mismatch.
     */
    @NonNull
    public static ActivityInformantDetailsBinding bind(@NonNull View rootView) {
        return new ActivityInformantDetailsBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.contact_text),
                (TextView) rootView.findViewById(R.id.create_time_text),
                (RecyclerView) rootView.findViewById(R.id.image_recycler),
                (TextView) rootView.findViewById(R.id.message_text),
                (TextView) rootView.findViewById(R.id.nick_text),
                (TextView) rootView.findViewById(R.id.report_type_text),
                (TextView) rootView.findViewById(R.id.revoke_button),
                (LinearLayout) rootView.findViewById(R.id.revoke_layout),
                (TextView) rootView.findViewById(R.id.state_text),
                (TextView) rootView.findViewById(R.id.user_id_label_text),
                (TextView) rootView.findViewById(R.id.user_id_text),
                (TextView) rootView.findViewById(R.id.user_label_text));
    }
}
