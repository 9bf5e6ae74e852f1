/*
 * Checks the sticker manager: one sticker is added on the server before the screen opens, then
 * selected in manage mode and deleted through the confirm dialog. Afterwards the server list is
 * empty, and pressing delete again opens no new dialog.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CustomImageManagerActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aSelectedStickerIsDeletedFromTheServerAndDeleteAgainAsksNothing() throws Exception {
        server.logIn("13800000061");
        server.post(BaseNetWorkAllApi.EXPRESSION_ADD, "url", "http://127.0.0.1/a.png", "type", "1", "width", "10", "height", "10");
        CustomImageManagerActivity activity = Robolectric.buildActivity(CustomImageManagerActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // One stored sticker gives two rows; the row at index 1 is the sticker, since deleting it
        // empties the server list.
        assertEquals(2, list.getChildCount());

        activity.findViewById(R.id.tv_manage).performClick();
        list.getChildAt(1).performClick();
        // The delete label counts the selected stickers.
        assertEquals("删除（1）", ((android.widget.TextView) activity.findViewById(R.id.tv_delete)).getText().toString());
        activity.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();
        assertEquals(0, server.post(BaseNetWorkAllApi.EXPRESSION_LIST).getJSONArray("data").length());

        activity.findViewById(R.id.tv_delete).performClick();
        // Nothing is selected after the deletion, so no new confirm dialog is created and the
        // latest one is still the earlier dialog.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }
}
