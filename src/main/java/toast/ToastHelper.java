/*
 * Shows a message as a short toast with the given context.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 短吐司
 */
public class ToastHelper {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
