/*
 * Binds the activity_text_edit layout. It exposes a LinearLayout root and five children: titleBar,
 * backButton, confirmButton, contentEdit and countText. bind finds them and the private
 * constructor keeps them in final fields. inflate and bind share one path, so the lookups are the
 * same however the tree was created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_text_edit (written as the generated class would be).
 */
public final class ActivityTextEditBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * The only editable view in this binding. No listener or filter is attached here, so anything
     * that should update countText must be wired by the caller.
     */
    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView countText;

    /**
     * Stores each reference unchanged and runs no checks of its own.
     */
    private ActivityTextEditBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar,
            @NonNull ImageView backButton, @NonNull TextView confirmButton, @NonNull EditText contentEdit,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.contentEdit = contentEdit;
        this.countText = countText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with a null parent, so the layout root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind then
        // searches.
        View root = inflater.inflate(R.layout.activity_text_edit, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextEditBinding bind(@NonNull View rootView) {
        // Each id is searched under rootView, and the root itself must be a LinearLayout for the
        // first cast.
        return new ActivityTextEditBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.confirm_button),
                (EditText) rootView.findViewById(R.id.content_edit),
                (TextView) rootView.findViewById(R.id.count_text));
    }
}
