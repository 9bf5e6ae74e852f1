package com.mj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dao.DatabaseManager;
import dao.UserDataEntity;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MJMineFourFragmentNewTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsMyProfileAndPostsSignsInForRewardsAndOffersAManRecharge() throws Exception {
        server.logIn("13800000062");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "阿明");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "我的第一条");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        UserDataEntity row = new UserDataEntity();   // the row the login screen stores
        row.setStates(1);
        row.setSex("1");
        DatabaseManager.open(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getStore().insert(row);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MJMineFourFragmentNew fragment = new MJMineFourFragmentNew();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ServerRule.awaitHttp();

        assertEquals("阿明", ((TextView) fragment.requireView().findViewById(R.id.tv_nicheng)).getText().toString());
        assertEquals("这家伙很懒,什么都没留下~", ((TextView) fragment.requireView().findViewById(R.id.tv_sign)).getText().toString());
        assertEquals(1, ((RecyclerView) fragment.contentFragment.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        fragment.requireView().findViewById(R.id.ll_signIn).performClick();
        ServerRule.awaitHttp();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("1钻石", ((TextView) reward.findViewById(R.id.tv_diamond)).getText().toString());
        assertEquals("视频券*1", ((TextView) reward.findViewById(R.id.tv_video_coupon)).getText().toString());
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        assertEquals(1, me.getInt("chatCoupons"));

        fragment.requireView().findViewById(R.id.ll_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myProfileArrivingAfterILeaveIsDropped() throws Exception {
        server.register("13800000063", "1", "阿明");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        UserDataEntity row = new UserDataEntity();   // the row the login screen stores
        row.setStates(1);
        row.setSex("1");
        DatabaseManager.open(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getStore().insert(row);
        MJMineFourFragmentNew fragment = new MJMineFourFragmentNew();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow(); // before the reply

        ServerRule.awaitHttp();
        assertNull(fragment.getView());
    }
}
