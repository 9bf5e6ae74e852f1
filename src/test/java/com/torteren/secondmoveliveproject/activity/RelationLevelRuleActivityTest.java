/*
 * Drives a paid reply from a man to a woman on the test server, then checks the intimacy screen
 * opened on her profile. Its level, text and progress bar must all reflect the intimacy that reply
 * produced. The woman's chat code is read while she is the current user. The man then logs in,
 * completes his profile and stores it locally before paying.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class RelationLevelRuleActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theIntimacyBoughtByAPaidReplyShowsWhatIsLeftToTheNextLevel() throws Exception {
        server.register("13800000141", "2", "小红");
        String her = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        int man = server.logIn("13800000142").getJSONObject("user").getInt("id");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
        // The screen reads the current user from UserInfoStore, so the man's own profile must be
        // saved there before it is built.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // Gives the man enough diamonds for the paid reply.
        server.user(man).put("diamonds", 100);
        server.post(BaseNetWorkAllApi.DESTINY_POOL_REPLY, "tengxuncode", her);
        // Her profile is fetched after the reply and parsed into the bean the screen expects under
        // other_info.
        UserInfoBean.DataBean other = new Gson().fromJson(server.post(BaseNetWorkAllApi.USER_INFO, "tengxuncode", her)
                .getJSONObject("data").toString(), UserInfoBean.DataBean.class);

        RelationLevelRuleActivity activity = Robolectric.buildActivity(RelationLevelRuleActivity.class,
                new Intent().putExtra("other_info", other)).setup().get();

        assertEquals("lv0", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        // Worked numbers: intimacy 10 with 90 still needed puts the next level at 10 + 90 = 100,
        // matching the bar's progress 10 and max 100 asserted below.
        assertEquals("10（还需90可升级）", ((TextView) activity.findViewById(R.id.tv_intimacy)).getText().toString());
        assertEquals(10, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getMax());
    }
}
