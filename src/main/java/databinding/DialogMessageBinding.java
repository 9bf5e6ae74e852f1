/*
 * Binds the dialog_message layout's two TextViews and two Buttons, under a LinearLayout root, to
 * final fields. The inflate overloads create the layout and always end in bind. bind can also wrap
 * a root that someone else inflated. Each instance holds one view tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout dialog_message (written as the generated class would be).
 */
public final class DialogMessageBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnAllow;

    /**
     * Only bind builds instances. Parameters follow the order of the lookups in bind, and values
     * are stored without checks.
     */
    private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull Button btnClose, @NonNull Button btnAllow) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnClose = btnClose;
        this.btnAllow = btnAllow;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root LayoutParams of the parent's type while
        // keeping the inflated root as the value given to bind. parent.addView then attaches it
        // when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // The LinearLayout cast fails with ClassCastException for any other root type. The four
        // child lookups are passed through as findViewById returns them, with no null check here.
        return new DialogMessageBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_title),
                (TextView) rootView.findViewById(R.id.tv_content),
                (Button) rootView.findViewById(R.id.btn_close),
                (Button) rootView.findViewById(R.id.btn_allow));
    }
}
