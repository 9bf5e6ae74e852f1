/*
 * Keeps a process-wide mode number that getMode returns, ignoring its context argument.
 */
package app.core;

import android.content.Context;

/**
 * 记录模式：1 时止损条件不计数、总是可用
 */
public class RecordDialogFragment {
    public static int mode;

    public static int getMode(Context context) {
        return mode;
    }
}
