/*
 * Drives CircleReleaseTravelActivity through publishing a city guide, then editing its price and
 * applying. Validation is checked step by step: with no city the city toast appears, with all
 * fields filled but no picture the picture toast appears, and once a picture is chosen through
 * CircleCreateActivityTest.pick the release finishes the screen. The saved guide is found through
 * cityGuideId in the account's APP_getMessage data and read with TRAVEL_INFO. The edit pass
 * reopens the activity with that guide, parsed into CityTalentBean, as the "data_Travel" extra.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CircleReleaseTravelActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aGuideIsPublishedEditedAndAppliedFor() throws Exception {
        server.logIn("13800000743");
        // The account's APP_getMessage response is saved into UserInfoStore before the activity is
        // built, so it is already in place when the screen starts.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        CircleReleaseTravelActivity activity = Robolectric.buildActivity(CircleReleaseTravelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleReleaseTravelActivity.class).putExtra("release_type", 1)).setup().get();
        activity.findViewById(R.id.release_button).performClick();
        assertEquals("请设置坐标城市", ShadowToast.getTextOfLatestToast());
        // Fields and values are paired by index, so both arrays must keep the same length and
        // order; content_text receives the last value.
        int[] fields = {R.id.city_text, R.id.guide_type_text, R.id.idle_time_text, R.id.vehicle_text, R.id.hobby_text, R.id.guide_price_text, R.id.content_text};
        String[] values = {"西安", "美食", "周末", "自驾", "历史", "50", "城墙骑行"};
        for (int i = 0; i < fields.length; i++) ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        activity.findViewById(R.id.release_button).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // Camera and media permissions are granted before the photo slot is clicked, so the
        // picking step does not depend on a permission grant during the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RecyclerView photos = activity.findViewById(R.id.photo_list);
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out at 1080x400 so the holder for the first photo slot exists and can be clicked.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 400);
        CircleCreateActivityTest.pick(photos.findViewHolderForAdapterPosition(0).itemView, "guide.jpg");
        activity.findViewById(R.id.release_button).performClick();
        // The short sleep and two awaits let the release finish, including the image whose stored
        // value must start with http below.
        Thread.sleep(300);
        ServerRule.awaitHttp();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());

        String id = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("cityGuideId");
        JSONObject travel = server.post(BaseNetWorkAllApi.TRAVEL_INFO, "id", id).getJSONObject("data");
        assertEquals("城墙骑行", travel.getString("content"));
        // The stored image string is passed as the assertion message, so a failure shows what was
        // saved.
        assertTrue(travel.getString("image"), travel.getString("image").startsWith("http"));

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseTravelActivity.class)
                .putExtra("data_Travel", new Gson().fromJson(travel.toString(), CityTalentBean.class));
        activity = Robolectric.buildActivity(CircleReleaseTravelActivity.class, edit).setup().get();
        ((EditText) activity.findViewById(R.id.guide_price_text)).setText("80");
        // In edit mode release and apply are clicked back to back with no wait between them; the
        // final read expects the new price "80" and applyState 1.
        activity.findViewById(R.id.release_button).performClick();
        activity.findViewById(R.id.apply_button).performClick();
        ServerRule.awaitHttp();
        travel = server.post(BaseNetWorkAllApi.TRAVEL_INFO, "id", id).getJSONObject("data");
        assertEquals("80", travel.getString("guidePrice"));
        assertEquals(1, travel.getInt("applyState"));
    }
}
