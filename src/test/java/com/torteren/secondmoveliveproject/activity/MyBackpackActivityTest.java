/*
 * Checks the backpack screen. A second account earns diamonds by posting and claiming task record
 * 2, then sends the beckoning gift to the first account. When the first account logs back in, it
 * sees one row reading "心动x1". An account with nothing received gets a visible state layout with
 * one child, and its refresh layout is hidden.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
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
public class MyBackpackActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aReceivedGiftIsListedWithItsCount() throws Exception {
        server.logIn("13800000021");
        // The receiver's id is read as a string and passed as the userid of the gift request.
        String receiver = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("id");
        server.logIn("13800000022");
        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "hi");
        // Posting and then claiming record 2 gives the sender the diamonds the gift needs.
        server.post(BaseNetWorkAllApi.CLAIM_THE_TASK, "recordId", "2");
        // The send must return code 0 before the receiver side is checked.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_beckoningGift, "userid", receiver).getInt("code"));

        // Logging back in as the receiver makes the backpack load that account's gifts.
        server.logIn("13800000021");
        MyBackpackActivity activity = Robolectric.buildActivity(MyBackpackActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recyview_backpack);
        list.measure(0, 0);
        // Rows exist as children only after measure and layout.
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("心动x1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_itemName)).getText().toString());
    }

    @Test
    public void anEmptyBackpackShowsTheEmptyState() throws Exception {
        server.logIn("13800000023");
        MyBackpackActivity activity = Robolectric.buildActivity(MyBackpackActivity.class).setup().get();
        ServerRule.awaitHttp();
        ViewGroup state = activity.findViewById(R.id.state_layout);
        assertEquals(View.VISIBLE, state.getVisibility());
        // The state layout holds exactly one child, the empty view.
        assertEquals(1, state.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.smartrefreshlayout).getVisibility());
    }
}
