/*
 * Binds the circle_greeting layout: a title bar with a close control, a greeting image with a
 * clear control, a RecyclerView and a save control. The inflate overloads create the tree and bind
 * resolves each child by id into a final field. The binding holds only these references, and
 * getRoot gives back the outer LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout circle_greeting (written as the generated class would be).
 */
public final class CircleGreetingBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ImageView greetingImage;

    @NonNull
    public final TextView clearImageButton;

    /**
     * Found but not configured here, so a caller must set a LayoutManager and an adapter before it
     * shows any items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView saveButton;

    /**
     * Private and positional; bind is its only caller.
     */
    private CircleGreetingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView closeButton, @NonNull ImageView greetingImage, @NonNull TextView clearImageButton, @NonNull RecyclerView recyclerView, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.closeButton = closeButton;
        this.greetingImage = greetingImage;
        this.clearImageButton = clearImageButton;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleGreetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves attaching to the caller, and the root gets no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False for attach keeps the return value the layout root. The parent, if non-null,
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.circle_greeting, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleGreetingBinding bind(@NonNull View rootView) {
        // A missing id stores null in the field; a mismatched view class throws
        // ClassCastException.
        return new CircleGreetingBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.close_button),
                (ImageView) rootView.findViewById(R.id.greeting_image),
                (TextView) rootView.findViewById(R.id.clear_image_button),
                (RecyclerView) rootView.findViewById(R.id.recycler_view),
                (TextView) rootView.findViewById(R.id.save_button));
    }
}
