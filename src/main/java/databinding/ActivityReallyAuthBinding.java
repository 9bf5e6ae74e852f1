/*
 * Binds the activity_really_auth layout and checks every child it needs. bind finds the titleBar
 * include and wraps it in an AuthTitleBarBinding, then finds two EditText fields and a Button. If
 * any lookup fails, it throws a NullPointerException naming the missing id. The private
 * constructor runs only after all four checks pass, so a returned instance never holds a null
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout activity_really_auth (written as the generated class would be).
 */
public final class ActivityReallyAuthBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view. It holds the ImageView and TextView that were found
     * inside the titleBar include.
     */
    @NonNull
    public final AuthTitleBarBinding titleBar;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etIdNumber;

    @NonNull
    public final Button btnSubmit;

    private ActivityReallyAuthBinding(@NonNull LinearLayout rootView, @NonNull AuthTitleBarBinding titleBar, @NonNull EditText etName, @NonNull EditText etIdNumber, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etName = etName;
        this.etIdNumber = etIdNumber;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReallyAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReallyAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_really_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReallyAuthBinding bind(@NonNull View rootView) {
        // The include is located by R.id.titleBar and must be present before
        // AuthTitleBarBinding.bind can search inside it.
        View titleBarView = rootView.findViewById(R.id.titleBar);
        if (titleBarView == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the missing view rather than printing a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
        }
        // AuthTitleBarBinding.bind runs its own null checks for iv_back and tv_title, so a broken
        // include fails here with that inner id in the message.
        AuthTitleBarBinding titleBar = AuthTitleBarBinding.bind(titleBarView);
        // The generic findViewById takes its type from the local, so no cast is written. A view of
        // another class with this id still fails at run time.
        EditText etName = rootView.findViewById(R.id.et_name);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_name));
        }
        EditText etIdNumber = rootView.findViewById(R.id.et_id_number);
        if (etIdNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_id_number));
        }
        Button btnSubmit = rootView.findViewById(R.id.btn_submit);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_submit));
        }
        // Reached only when all four lookups succeeded. The cast still requires the root to be a
        // LinearLayout.
        return new ActivityReallyAuthBinding((LinearLayout) rootView, titleBar, etName, etIdNumber, btnSubmit);
    }
}
