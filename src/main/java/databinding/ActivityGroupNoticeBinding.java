/*
 * Binds layout activity_group_notice: a RelativeLayout title bar, ivBack, tvSave, and two
 * EditTexts, etTitle and etContent. inflate builds the tree, bind finds each view by id once, and
 * getRoot returns the LinearLayout root for display.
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
 * ViewBinding of layout activity_group_notice (written as the generated class would be).
 */
public final class ActivityGroupNoticeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etContent;

    /**
     * Private, so bind alone creates instances. Its argument order must match these parameters,
     * because etTitle and etContent share a type and a swap would still compile.
     */
    private ActivityGroupNoticeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvSave, @NonNull EditText etTitle, @NonNull EditText etContent) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.etTitle = etTitle;
        this.etContent = etContent;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent only shapes the root's layout params here. Passing true for attachToParent with a
     * null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts run in argument order, so the first view whose type does not match stops binding with
     * ClassCastException.
     */
    @NonNull
    public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
        return new ActivityGroupNoticeBinding((LinearLayout) rootView,
                (RelativeLayout) rootView.findViewById(R.id.title_bar),
                (ImageView) rootView.findViewById(R.id.iv_back),
                (TextView) rootView.findViewById(R.id.tv_save),
                (EditText) rootView.findViewById(R.id.et_title),
                (EditText) rootView.findViewById(R.id.et_content));
    }
}
