/*
 * Walks the three-step circle creator through its validation. A missing cover and a missing price
 * each stop the next button with a toast. Then a paid circle with a cover, name, price, tag and
 * introduction is created and read back from the server. pick drives the image picker by calling
 * its result listener directly, and layout makes the pager and dialog lists produce views.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CircleCreateActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePaidCircleOfTheThreeStepsIsCreated() throws Exception {
        server.logIn("13800000744");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        CircleCreateActivity activity = Robolectric.buildActivity(CircleCreateActivity.class).setup().get();
        View pager = activity.findViewById(R.id.view_pager);
        layout(pager);
        // Step one refuses to go on without a cover.
        activity.findViewById(R.id.next).performClick();
        assertEquals("请选择圈子封面", ShadowToast.getTextOfLatestToast());
        // Picking a cover and naming the circle lets the next tap move to step two.
        pick(pager.findViewById(R.id.iv_cover), "cover.jpg");
        ((EditText) pager.findViewById(R.id.et_name)).setText("围棋");
        activity.findViewById(R.id.next).performClick();

        // Choosing paid makes the price required.
        pager.findViewById(R.id.tv_paid).performClick();
        activity.findViewById(R.id.next).performClick();
        assertEquals("请填写圈子价格", ShadowToast.getTextOfLatestToast());
        ((EditText) pager.findViewById(R.id.et_price)).setText("20");
        pager.findViewById(R.id.layout_tag).performClick();
        // The tag dialog's entries come from the server, so the answer is awaited before the
        // dialog is read.
        ServerRule.awaitHttp();
        RecyclerView tags = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layout(tags);
        tags.findViewHolderForAdapterPosition(4).itemView.performClick();   // 读书
        activity.findViewById(R.id.next).performClick();

        ((EditText) pager.findViewById(R.id.et_content)).setText("每周对弈");
        // Waited twice, so a second request sent from the first answer also completes before the
        // screen is checked.
        activity.findViewById(R.id.next).performClick();
        ServerRule.awaitHttp();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        JSONObject circle = server.post(BaseNetWorkAllApi.CIRCLE_MY_LIST).getJSONArray("data").getJSONObject(0);
        assertEquals("围棋", circle.getString("minGroupName"));
        // The paid choice is stored as isMoney 2 and the price as the string 20.
        assertEquals(2, circle.getInt("isMoney"));
        assertEquals("20", circle.getString("moneyNum"));
        assertEquals("读书", circle.getString("groupClass"));
        assertEquals("每周对弈", circle.getString("content"));
        // The cover was handed over as a local file, so a groupHeads starting with http shows the
        // server stored a URL for it.
        assertTrue(circle.getString("groupHeads"), circle.getString("groupHeads").startsWith("http"));
    }

    /** Taps the picker and answers it with one picked file, as PictureSelector does (it drops taps within 600 ms of the last). */
    static void pick(View picker, String name) throws Exception {
        // PictureSelector's static lastClickTime is set 600 ms in the past by reflection, so the
        // tap below is not taken as a repeat.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, SystemClock.elapsedRealtime() - 600);
        picker.performClick();
        // The file is written into the app cache with a few bytes of content, so the real path
        // handed back points at an existing file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the result listener of the shared selector config directly, as if the user had
        // picked this one file. It is read after the tap, so it is whatever listener that tap left
        // there.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /**
     * Idles, measures exactly 1080 by 1920, lays out and idles again, so work posted before and
     * during layout has run and the child views exist.
     */
    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
