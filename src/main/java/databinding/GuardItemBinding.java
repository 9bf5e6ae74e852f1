/*
 * Binds the guard_item layout's ImageView, TextView and a plain View, under a LinearLayout root,
 * to final fields. Either inflate overload creates the layout and passes it to bind. bind looks up
 * the children by id and hands them to the private constructor, so one instance wraps one fixed
 * view tree.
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
 * ViewBinding of layout guard_item (written as the generated class would be).
 */
public final class GuardItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    /**
     * Declared as plain View, so the layout may use any widget class for this id.
     */
    @NonNull
    public final View statusView;

    private GuardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView nameView, @NonNull View statusView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.statusView = statusView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only LayoutParams; attaching separately means bind always gets the
        // inflated root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.guard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuardItemBinding bind(@NonNull View rootView) {
        // The cast to View for status_view never fails, unlike the ImageView and TextView casts,
        // which throw ClassCastException on a type mismatch. The root must be a LinearLayout.
        return new GuardItemBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.avatar_view),
                (TextView) rootView.findViewById(R.id.name_view),
                (View) rootView.findViewById(R.id.status_view));
    }
}
