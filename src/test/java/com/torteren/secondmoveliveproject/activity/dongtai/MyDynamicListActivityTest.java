package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyDynamicListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsMyPostAndLikesIt() throws Exception {
        String userId = server.logIn("13800000003").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "我的动态");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicListActivity.class).putExtra("userId", userId);
        MyDynamicListActivity activity = Robolectric.buildActivity(MyDynamicListActivity.class, intent).setup().get();
        ServerRule.awaitHttp();

        View item = firstItem(activity);
        assertEquals("我的动态", ((TextView) item.findViewById(R.id.message_item)).getText().toString());
        item.findViewById(R.id.ll_dianZan).performClick();
        ServerRule.awaitHttp();
        assertEquals("1", ((TextView) firstItem(activity).findViewById(R.id.tv_dianZan)).getText().toString());
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1")
                .getJSONArray("data").getJSONObject(0).getInt("givenum"));
    }

    private static View firstItem(MyDynamicListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyview_dynamicList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
