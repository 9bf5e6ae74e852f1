/*
 * Checks that a circle's greeting editor saves one image and one text greeting and loads them
 * again when reopened. The test creates a circle through the server and opens the editor with that
 * circle as the "data" extra. It then saves once with nothing picked, picks an image, types a
 * first row and saves again. It reads the saved greetings back from the server before opening a
 * second editor. The helpers build an activity and wait for its first load, and they lay out the
 * row list so its first EditText can be reached.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleGreetingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anImageAndATextGreetingAreSavedAndShownAgain() throws Exception {
        server.logIn("13800000737");
        // The CIRCLE_CREATE reply's data object is turned into the same CircleBean that the editor
        // expects, so no separate info call is needed.
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "茶艺", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        CircleGreetingActivity activity = open(circle);
        activity.findViewById(R.id.save_button).performClick();
        // Saving before any image is picked must be refused with a toast and start no request.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        CircleCreateActivityTest.pick(activity.findViewById(R.id.greeting_image), "greeting.jpg");
        // Delayed main-looper work from the pick is run before waiting on HTTP, so the image
        // upload the pick starts is waited on as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ServerRule.awaitHttp();
        firstRow(activity).setText("欢迎来喝茶");
        activity.findViewById(R.id.save_button).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());

        // The greetings are read straight from the server, not from the UI: the first entry must
        // have sayType 2 and the second must hold the typed text.
        JSONArray saved = server.post(BaseNetWorkAllApi.CIRCLE_SAY_HI_LIST, "groupId", String.valueOf(circle.id)).getJSONArray("data");
        assertEquals(2, saved.length());
        assertEquals(2, saved.getJSONObject(0).getInt("sayType"));
        assertEquals("欢迎来喝茶", saved.getJSONObject(1).getString("content"));
        // A fresh activity with the same CircleBean must fill itself from the server, since
        // nothing carries over from the finished one.
        activity = open(circle);
        assertEquals("欢迎来喝茶", firstRow(activity).getText().toString());
        // imageUrl is read directly from the activity, which works because the test shares its
        // package.
        assertFalse(activity.imageUrl.isEmpty());
    }

    /**
     * Builds the editor through its whole start-up and waits on the HTTP calls it makes while
     * loading. This way, callers see greetings already fetched.
     */
    private static CircleGreetingActivity open(CircleBean circle) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleGreetingActivity.class).putExtra("data", circle);
        CircleGreetingActivity activity = Robolectric.buildActivity(CircleGreetingActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        return activity;
    }

    /**
     * Robolectric does not measure or lay out views by itself, and RecyclerView only binds view
     * holders during layout. The looper is idled so posted adapter updates land, and the list is
     * laid out at 1080x1920. Without layout, findViewHolderForAdapterPosition(0) would return
     * null.
     */
    private static EditText firstRow(CircleGreetingActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_content);
    }
}
