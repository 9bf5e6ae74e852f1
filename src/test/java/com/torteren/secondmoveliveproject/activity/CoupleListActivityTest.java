package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CoupleListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheUsersIHaveSpentOn() throws Exception {
        String herId = server.logIn("13800000090").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小美");
        server.user(server.logIn("13800000091").getJSONObject("user").getInt("id")).put("diamonds", 10);
        server.post(BaseNetWorkAllApi.APP_beckoningGift, "userid", herId);

        CoupleListActivity activity = Robolectric.buildActivity(CoupleListActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小美", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
    }
}
