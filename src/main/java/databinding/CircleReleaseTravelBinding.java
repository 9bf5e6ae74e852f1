/*
 * Binds the circle_release_travel layout: a top bar with a back control, seven EditText inputs, a
 * photo RecyclerView, and apply and release controls. Callers obtain an instance through either
 * inflate overload or directly through bind. Both paths resolve each child once by id into a final
 * field. getRoot returns the outer LinearLayout that the caller places on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_release_travel (written as the generated class would be).
 */
public final class CircleReleaseTravelBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout here, whereas CircleCreateProfileBinding casts its view with the same
     * R.id.toolbar to an appcompat Toolbar. The class depends on which layout is inflated.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final EditText cityText;

    @NonNull
    public final EditText guideTypeText;

    @NonNull
    public final EditText idleTimeText;

    @NonNull
    public final EditText vehicleText;

    @NonNull
    public final EditText hobbyText;

    /**
     * Like the other inputs, this is a plain EditText. Its text comes back as an Editable, and any
     * conversion to a number is done by the caller.
     */
    @NonNull
    public final EditText guidePriceText;

    @NonNull
    public final EditText contentText;

    /**
     * Left unconfigured, so a LayoutManager and an adapter must be set by the caller.
     */
    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView applyButton;

    @NonNull
    public final TextView releaseButton;

    /**
     * bind supplies the arguments by position. Seven consecutive EditText parameters mean a
     * reordering compiles but binds the wrong inputs.
     */
    private CircleReleaseTravelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull TextView backButton, @NonNull EditText cityText, @NonNull EditText guideTypeText, @NonNull EditText idleTimeText, @NonNull EditText vehicleText, @NonNull EditText hobbyText, @NonNull EditText guidePriceText, @NonNull EditText contentText, @NonNull RecyclerView photoList, @NonNull TextView applyButton, @NonNull TextView releaseButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.cityText = cityText;
        this.guideTypeText = guideTypeText;
        this.idleTimeText = idleTimeText;
        this.vehicleText = vehicleText;
        this.hobbyText = hobbyText;
        this.guidePriceText = guidePriceText;
        this.contentText = contentText;
        this.photoList = photoList;
        this.applyButton = applyButton;
        this.releaseButton = releaseButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent, so the caller attaches getRoot() and the root gets no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams. False keeps the return value the layout root for bind.
        View root = inflater.inflate(R.layout.circle_release_travel, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleReleaseTravelBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor order. A missing id leaves a null field, and a class
        // mismatch throws ClassCastException.
        return new CircleReleaseTravelBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.toolbar),
                (TextView) rootView.findViewById(R.id.back_button),
                (EditText) rootView.findViewById(R.id.city_text),
                (EditText) rootView.findViewById(R.id.guide_type_text),
                (EditText) rootView.findViewById(R.id.idle_time_text),
                (EditText) rootView.findViewById(R.id.vehicle_text),
                (EditText) rootView.findViewById(R.id.hobby_text),
                (EditText) rootView.findViewById(R.id.guide_price_text),
                (EditText) rootView.findViewById(R.id.content_text),
                (RecyclerView) rootView.findViewById(R.id.photo_list),
                (TextView) rootView.findViewById(R.id.apply_button),
                (TextView) rootView.findViewById(R.id.release_button));
    }
}
