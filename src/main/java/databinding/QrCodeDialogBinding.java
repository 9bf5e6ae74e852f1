/*
 * Wraps the qr_code_dialog layout: a LinearLayout root with one ImageView that bind finds by id.
 * inflate creates the tree, attaches it if asked, and returns the binding holding both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout qr_code_dialog (written as the generated class would be).
 */
public final class QrCodeDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQrCode;

    private QrCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode) {
        this.rootView = rootView;
        this.ivQrCode = ivQrCode;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Calling addView after inflation keeps the returned root a LinearLayout. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.qr_code_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeDialogBinding bind(@NonNull View rootView) {
        // If iv_qr_code is absent, ivQrCode is null and bind raises no exception.
        return new QrCodeDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.iv_qr_code));
    }
}
