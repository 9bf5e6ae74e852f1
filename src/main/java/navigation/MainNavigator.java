package navigation;

import android.content.Context;
import android.content.Intent;

import com.by.im.IMManager;

/**
 * 登录完成后进入主页：打开 MainActivity 并清掉登录流程的页面
 */
public class MainNavigator {

    public static void navigateToMain(Context context) {
        IMManager.setup(context);
        Intent intent = new Intent();
        intent.setClassName(context, "com.torteren.secondmoveliveproject.activity.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void navigate(Context context) {
        navigateToMain(context);
    }

    public static void openMain(Context context) {
        navigateToMain(context);
    }
}
