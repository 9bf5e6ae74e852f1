package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theWallPagesThroughOtherUsersVideos() throws Exception {
        server.logIn("13800000002");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红");
        uploadVideo();
        server.logIn("13800000001");

        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("user_id", "")).setup().get();
        ServerRule.awaitHttp();

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getItemCount());
    }

    private void uploadVideo() throws Exception {
        RequestBody video = RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24});
        Request request = new Request.Builder().url(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_saveshipin)
                .header("token", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", ""))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("image", "v.mp4", video).build()).build();
        EasyHttp.getOkHttpClient().newCall(request).execute().close();
    }
}
