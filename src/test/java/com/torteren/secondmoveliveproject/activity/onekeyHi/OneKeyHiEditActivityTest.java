/*
 * Exercises the greeting editor. The logged-in user's APP_getMessage profile is stored locally
 * before each activity is built. The first test checks that "select_menu" picks the starting page,
 * and that moving to the text page loads four server texts. It also checks that edit mode relabels
 * tv_edit and makes those texts selectable. The second test adds a text through
 * OneKeyTextEditActivity and checks it is appended as a fifth item.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class OneKeyHiEditActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theChosenMenuOpensAndEditModeMakesTheServersTextsSelectable() throws Exception {
        server.logIn("13800000004");
        // The activity reads the stored profile, so it must be saved before building.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        OneKeyHiEditActivity activity = Robolectric.buildActivity(OneKeyHiEditActivity.class,
                new Intent().putExtra("select_menu", 2)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The decor view gets an exact 1080 by 1920 measure and a layout, so the pager and its
        // indicator have real sizes before they are queried.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ServerRule.awaitHttp();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_image_indicator).getVisibility());

        // Tapping layout_text switches the pager back to page 0, the text page.
        activity.findViewById(R.id.layout_text).performClick();
        // This runs main-looper tasks queued within the next second, so delayed work from the page
        // switch runs before HTTP is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ServerRule.awaitHttp();
        assertEquals(0, pager.getCurrentItem());
        // The text page holds the four texts the server returns.
        assertEquals(4, activity.textFragment.getAdapter().getItemCount());
        activity.findViewById(R.id.tv_edit).performClick();
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_edit)).getText().toString());
        assertTrue(activity.textFragment.getAdapter().getSelectable());
    }

    @Test
    public void inEditModeTheTextPageAddsTheTextOfTheTextEditor() throws Exception {
        server.logIn("13800002806");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        OneKeyHiEditActivity activity = Robolectric.buildActivity(OneKeyHiEditActivity.class).setup().get();
        ServerRule.awaitHttp();
        // The add button stays hidden until edit mode is on.
        assertEquals(View.GONE, activity.textFragment.getAddButton().getVisibility());
        activity.findViewById(R.id.tv_edit).performClick();
        activity.textFragment.getAddButton().performClick();

        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        OneKeyTextEditActivity editor = Robolectric.buildActivity(OneKeyTextEditActivity.class, opened.intent).setup().get();
        ((EditText) editor.findViewById(R.id.content_edit)).setText("周末一起爬山吗");
        editor.findViewById(R.id.confirm_button).performClick();
        // The editor's result intent, which carries the typed text, is passed back by hand with
        // RESULT_OK.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(5, activity.textFragment.getAdapter().getItemCount());
        // The new text is appended at index 4, after the server's four.
        assertEquals("周末一起爬山吗", activity.textFragment.getAdapter().getItems().get(4).getContent());
    }
}
