/*
 * Binds the views of layout activity_circle_notice into one object, so callers need no repeated id
 * lookups. Both inflate overloads build the tree and pass its root to bind, which finds each child
 * by id once, casts it and stores it in a final field. getRoot then returns that same root for
 * display.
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
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_circle_notice (written as the generated class would be).
 */
public final class ActivityCircleNoticeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final EditText noticeTitleText;

    @NonNull
    public final EditText noticeContentText;

    private ActivityCircleNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull TextView saveButton, @NonNull EditText noticeTitleText, @NonNull EditText noticeContentText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.noticeTitleText = noticeTitleText;
        this.noticeContentText = noticeContentText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToParent false, so the root gets layout params
     * sized for that parent but is not added to it. Only the addView below attaches the root, so
     * passing true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityCircleNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_circle_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's top LinearLayout, or the first cast throws ClassCastException.
     * findViewById checks rootView itself and every descendant.
     */
    @NonNull
    public static ActivityCircleNoticeBinding bind(@NonNull View rootView) {
        return new ActivityCircleNoticeBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.title_bar),
                (TextView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.save_button),
                (EditText) rootView.findViewById(R.id.notice_title_text),
                (EditText) rootView.findViewById(R.id.notice_content_text));
    }
}
