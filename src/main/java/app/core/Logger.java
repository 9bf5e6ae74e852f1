/*
 * Logs a message under the given tag, at error level when isError is true, otherwise at debug
 * level.
 */
package app.core;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message, boolean isError) {
        if (isError) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
