/*
 * Binds the view_dynamic layout. inflate builds the LinearLayout tree, and bind looks up two
 * TextViews with btn_ ids, an EditText, an ImageView and one more TextView, handing them to the
 * private constructor as final fields.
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
 * ViewBinding of layout view_dynamic (written as the generated class would be).
 */
public final class ViewDynamicBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnPublish;

    /**
     * Declared as EditText, so et_content must be an EditText or a subclass for the cast in bind
     * to pass.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvCount;

    private ViewDynamicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnPublish, @NonNull EditText etContent, @NonNull ImageView ivImage, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPublish = btnPublish;
        this.etContent = etContent;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout parameters while inflating. The root is added to it only when
     * attachToParent is true, which requires parent non-null.
     */
    @NonNull
    public static ViewDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDynamicBinding bind(@NonNull View rootView) {
        // Lookups run once in argument order and are unchecked. A missing id yields a null field,
        // and a view of another class throws ClassCastException.
        return new ViewDynamicBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.btn_cancel),
                (TextView) rootView.findViewById(R.id.btn_publish),
                (EditText) rootView.findViewById(R.id.et_content),
                (ImageView) rootView.findViewById(R.id.iv_image),
                (TextView) rootView.findViewById(R.id.tv_count));
    }
}
