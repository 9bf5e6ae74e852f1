/*
 * Wraps the view_wish_list layout so callers reach its views as typed fields instead of repeated
 * lookups. Both inflate forms read the layout without attaching it, attach the root to the parent
 * only when asked, and then pass the root to bind. bind finds the title, content, image and submit
 * views by id and casts them. Callers keep the returned object and use getRoot for the
 * LinearLayout itself.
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
 * ViewBinding of layout view_wish_list (written as the generated class would be).
 */
public final class ViewWishListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView btnSubmit;

    private ViewWishListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etContent, @NonNull ImageView ivImage, @NonNull TextView btnSubmit) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.ivImage = ivImage;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWishListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so the inflated root, not the parent, is returned;
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.view_wish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWishListBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout and each id must match its cast type, or the cast throws
        // ClassCastException; findViewById returns null for an id absent from the layout.
        return new ViewWishListBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_title),
                (EditText) rootView.findViewById(R.id.et_content),
                (ImageView) rootView.findViewById(R.id.iv_image),
                (TextView) rootView.findViewById(R.id.btn_submit));
    }
}
