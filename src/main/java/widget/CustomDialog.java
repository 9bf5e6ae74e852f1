/*
 * Dialog subclass whose only change is removing the window title.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 无标题的通用弹窗，内容由使用者设置。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Must run before any content view is set, hence in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
