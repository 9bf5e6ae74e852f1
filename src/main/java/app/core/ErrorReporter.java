/*
 * Logs a throwable at error level under tag ErrorReporter with the message className|methodName.
 */
package app.core;

import android.util.Log;

/**
 * 上报（记录）模块内的异常
 */
public class ErrorReporter {
    public static void report(Throwable throwable, String className, String methodName) {
        Log.e("ErrorReporter", className + "|" + methodName, throwable);
    }
}
