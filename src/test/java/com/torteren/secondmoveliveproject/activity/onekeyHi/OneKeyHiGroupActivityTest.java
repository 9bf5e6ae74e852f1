package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;

import android.view.View;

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
public class OneKeyHiGroupActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aSavedGroupIsListedAndDeletedInEditMode() throws Exception {
        server.logIn("13800000002");
        assertEquals(0, server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUP_SAVE, "ids", "1,2").getInt("code"));

        OneKeyHiGroupActivity activity = Robolectric.buildActivity(OneKeyHiGroupActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_edit).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_action).performClick();
        ServerRule.awaitHttp();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUPS).getJSONArray("data").length());
    }
}
