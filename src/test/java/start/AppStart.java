/*
 * Drives the app under Robolectric from its launcher screen to the main tabs, printing and saving
 * each screen along the way. Each step taps a view, takes the Intent the shadow recorded with
 * getNextStartedActivity, and builds that Activity through show(), because Robolectric only
 * records started activities and does not run them. The account is registered directly through
 * ServerRule's HTTP posts before the login form is filled, so the form only has to log in.
 * awaitHttp() runs around each step so that the app's calls and their main-looper callbacks finish
 * before a screen is read.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.utils.Md5Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import testutil.ServerRule;

/**
 * The README's start command: starts the app from its manifest (Application + launcher) with the
 * server replacement on 127.0.0.1, logs in by phone and password as a user would, and prints each
 * screen that shows (its Activity and visible texts), saving a PNG of it under target/screens. The login
 * ends at the pay-to-enter gate; the main shell and its tabs are then tried with the order marked paid by
 * the test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every media source reports a 1000 ms length with no preparation delay, so a MediaPlayer
        // any screen creates can prepare instead of failing on a source the shadow does not know.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The launch Intent resolves to the manifest's launcher Activity.
        Activity launcher = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ((CheckBox) launcher.findViewById(R.id.chckBox)).setChecked(true);
        launcher.findViewById(R.id.ivPhone).performClick();
        // getNextStartedActivity gives the Intent the tap recorded; if none was started it is null
        // and show() fails.
        Activity login = show(shadowOf(launcher).getNextStartedActivity());

        String phone = "13900000000", password = "abc123";
        // The server keeps the code it sent, and lastSmsCode reads it back for the register call.
        server.post(BaseNetWorkAllApi.APP_GetCode, "loginname", phone);
        server.post(BaseNetWorkAllApi.APP_Register, "phone", phone, "code", server.server.lastSmsCode(phone),
                "password", Md5Utils.md5(password), "invitationcode", "");
        // Storing the token here lets the completeMaterial post that follows be made as this user.
        server.logIn(phone);
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1990-01-01", "nick", "start");
        System.out.println("registered " + phone + " / " + password);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The login call and its callback must finish before the started gate Activity can be
        // read.
        ServerRule.awaitHttp();
        Activity gate = show(shadowOf(login).getNextStartedActivity());
        System.out.println("after the login: the pay-to-enter gate (LauncherPayActivity); billing here stays unpaid, so a user"
                + " stops here. What follows is a try behind the gate: the test marks the order paid (testutil.ServerRule.payLauncher)");
        server.payLauncher();
        EventBus.getDefault().post(new WxPayEvent());   // a pay answer: the gate asks the server again and goes on
        ServerRule.awaitHttp();
        // The gate starts the main Activity only after the paid order is seen, which this awaited
        // call provides.
        Activity main = show(shadowOf(gate).getNextStartedActivity());
        // Each tab waits before its click so calls from the previous tab don't land mid-step, and
        // it waits again so its own content is loaded before print names the screen after the
        // tab's resource entry, for example "-ll_tab1".
        for (int tab : new int[]{R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4}) {
            ServerRule.awaitHttp();
            main.findViewById(tab).performClick();
            ServerRule.awaitHttp();
            print(main, app.getResources().getResourceEntryName(tab));
        }
    }

    /**
     * The Activity class is loaded by name from the Intent's component, and setup() takes it
     * through create, start, resume and visible. The method then waits for its HTTP calls so that
     * server data is on screen when it is printed.
     */
    private Activity show(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        ServerRule.awaitHttp();
        print(activity, "");
        return activity;
    }

    private void print(Activity activity, String step) throws Exception {
        // An empty step leaves the name as the class name alone, and a step adds "-step". The name
        // is also the PNG file name, so a repeated name overwrites the earlier image.
        String name = activity.getClass().getSimpleName() + (step.isEmpty() ? "" : "-" + step);
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen] " + name + ":" + texts);
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, and Bitmap.createBitmap rejects a
        // zero width or height. Such screens are printed as text only.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // This path is relative to the process's working directory.
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Walks the tree depth-first and skips any view isShown() rejects, together with all of its
     * children. Each non-empty TextView, EditTexts included, adds " | text", so two visible labels
     * "A" and "B" give " | A | B".
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
