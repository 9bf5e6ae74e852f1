/*
 * Binds the contact_dialog layout: the root LinearLayout, an ImageView and six TextViews. Four of
 * the TextViews carry ids for hour and minute tens and units. inflate builds the tree and hands it
 * to bind, which resolves every child once and keeps the references in final fields for the
 * binding's life.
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
 * ViewBinding of layout contact_dialog (written as the generated class would be).
 */
public final class ContactDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHourTens;

    @NonNull
    public final TextView tvHourUnits;

    @NonNull
    public final TextView tvMinuteTens;

    @NonNull
    public final TextView tvMinuteUnits;

    /**
     * Six TextView parameters run consecutively, the last four being the hour and minute tens and
     * units. Their order must match bind's arguments exactly, since a swap would compile and mix
     * up which view each field refers to.
     */
    private ContactDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContact, @NonNull TextView tvContent, @NonNull TextView tvHourTens, @NonNull TextView tvHourUnits, @NonNull TextView tvMinuteTens, @NonNull TextView tvMinuteUnits) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContact = tvContact;
        this.tvContent = tvContent;
        this.tvHourTens = tvHourTens;
        this.tvHourUnits = tvHourUnits;
        this.tvMinuteTens = tvMinuteTens;
        this.tvMinuteUnits = tvMinuteUnits;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies LayoutParams for the root. It is mandatory when attachToParent
     * is true because addView is then called on it.
     */
    @NonNull
    public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast needs a LinearLayout top element. Each other cast needs the view with that id
     * to match the stated type, or ClassCastException is thrown.
     */
    @NonNull
    public static ContactDialogBinding bind(@NonNull View rootView) {
        return new ContactDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_close),
                (TextView) rootView.findViewById(R.id.tv_contact),
                (TextView) rootView.findViewById(R.id.tv_content),
                (TextView) rootView.findViewById(R.id.tv_hour_tens),
                (TextView) rootView.findViewById(R.id.tv_hour_units),
                (TextView) rootView.findViewById(R.id.tv_minute_tens),
                (TextView) rootView.findViewById(R.id.tv_minute_units));
    }
}
