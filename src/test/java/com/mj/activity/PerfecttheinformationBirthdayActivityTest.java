/*
 * A Robolectric test of the birthday step of profile completion, reached by one-click login with
 * gender 2. Confirming without a birthday must show a toast. The date picker's maximum date must
 * fall in the year 18 years back. Picking a date and confirming must save the birthday and the
 * completion flag on the server, store the gender locally, open the main activity and finish. The
 * test ends by logging in with the MD5 of an empty password.
 */
package com.mj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.Md5Utils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class PerfecttheinformationBirthdayActivityTest {
    private static final String PHONE = "13800000036";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anAdultBirthdayCompletesTheProfileAndOpensMain() throws Exception {
        server.logIn(PHONE);
        server.payLauncher();   // the main shell lies behind the pay gate
        // Gives the device a fixed Android ID in secure settings before the screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        PerfecttheinformationBirthdayActivity activity = Robolectric.buildActivity(PerfecttheinformationBirthdayActivity.class,
                new Intent().putExtra("gender", 2).putExtra("type", "quickLogin")).setup().get();
        activity.findViewById(R.id.tv_queding).performClick();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

        // The idle lets the next click through, since only one click per frame is handled.
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        activity.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        // Only the year is compared, so the check does not depend on the day the test runs.
        assertEquals(adult.get(Calendar.YEAR), yearOf(picker.getDatePicker().getMaxDate()));
        // Months are zero-based, so 4 is May and the label reads 1995-05-06.
        picker.updateDate(1995, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-05-06", ((TextView) activity.findViewById(R.id.tv_birthday)).getText().toString());
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();

        assertEquals("com.torteren.secondmoveliveproject.activity.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The stored sex of 2 comes from the gender extra.
        assertEquals(2, UserInfoStore.getUserInfo(RuntimeEnvironment.getApplication()).getData().getSex());
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        assertEquals("1995-05-06", me.getString("birthday"));
        assertEquals(1, me.getInt("iswanshan"));
        // a woman who came by one-click login gets the empty password
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_login, "loginname", PHONE, "password", Md5Utils.md5(""),
                "loginType", "1").getInt("code"));
    }

    /**
     * Converts epoch milliseconds to a calendar year in the default time zone.
     */
    private static int yearOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }
}
