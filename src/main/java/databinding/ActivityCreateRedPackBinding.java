/*
 * Binds layout activity_create_red_pack and nests a second binding. The view with id title_bar is
 * handed to AuthTitleBarBinding.bind, while tvGift, layoutPlayType, tvPlayType, etContent and
 * btnSend are looked up and cast directly. Callers inflate or bind once, then use the fields and
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_create_red_pack (written as the generated class would be).
 */
public final class ActivityCreateRedPackBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object, not a view, so the title bar's own widgets are reached through that
     * object's fields rather than through this class.
     */
    @NonNull
    public final AuthTitleBarBinding titleBar;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final LinearLayout layoutPlayType;

    @NonNull
    public final TextView tvPlayType;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final Button btnSend;

    private ActivityCreateRedPackBinding(@NonNull LinearLayout rootView, @NonNull AuthTitleBarBinding titleBar, @NonNull TextView tvGift,
            @NonNull LinearLayout layoutPlayType, @NonNull TextView tvPlayType, @NonNull EditText etContent, @NonNull Button btnSend) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvGift = tvGift;
        this.layoutPlayType = layoutPlayType;
        this.tvPlayType = tvPlayType;
        this.etContent = etContent;
        this.btnSend = btnSend;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateRedPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. A true flag with a null parent
     * throws at addView.
     */
    @NonNull
    public static ActivityCreateRedPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_red_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * AuthTitleBarBinding.bind runs right after the root cast, because Java evaluates arguments
     * left to right. An exception it raises therefore stops the remaining lookups.
     */
    @NonNull
    public static ActivityCreateRedPackBinding bind(@NonNull View rootView) {
        return new ActivityCreateRedPackBinding((LinearLayout) rootView,
                AuthTitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
                (TextView) rootView.findViewById(R.id.tv_gift),
                (LinearLayout) rootView.findViewById(R.id.layout_play_type),
                (TextView) rootView.findViewById(R.id.tv_play_type),
                (EditText) rootView.findViewById(R.id.et_content),
                (Button) rootView.findViewById(R.id.btn_send));
    }
}
