/*
 * Opens a new circle's detail screen as its owner and drives the share dialog twice through share.
 * Copying the invite link must put a link with the circle id and the owner's invite code on the
 * clipboard. Creating the image must start the poster screen, which is then built from that
 * started intent. The poster screen must show the circle's short id and a QR image, and close
 * after saving.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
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

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerCopiesTheInviteLinkAndSavesThePoster() throws Exception {
        server.logIn("13800000747");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        // The saved profile is the same response whose code field the link check below expects as
        // inviteCode.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        JSONObject circle = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "书法", "isMoney", "1").getJSONObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", circle.getString("id"));
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        ServerRule.awaitHttp();

        share(detail).findViewById(R.id.btn_copy_link).performClick();
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
        String link = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The check uses endsWith, so only the query part is fixed: groupId first, then
        // inviteCode.
        assertTrue(link, link.endsWith("?groupId=" + circle.getString("id") + "&inviteCode=" + me.getJSONObject("data").getString("code")));

        share(detail).findViewById(R.id.btn_create_image).performClick();
        // The poster screen is not launched automatically, so the recorded intent is built into a
        // real activity below.
        Intent poster = shadowOf(detail).getNextStartedActivity();
        // The media read permissions are granted before the poster screen is built, so its setup
        // runs with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        CircleCreateImageActivity image = Robolectric.buildActivity(CircleCreateImageActivity.class, poster).setup().get();
        assertEquals("圈子ID：" + circle.getString("shortId"), ((TextView) image.findViewById(R.id.tv_circle_id)).getText().toString());
        assertNotNull(((ImageView) image.findViewById(R.id.iv_qr_code)).getDrawable());
        View root = image.getWindow().getDecorView();
        // The decor view gets a 1080 by 1920 size before the save tap, so the views the save acts
        // on have been measured and laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        image.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(image.isFinishing());
    }

    /** Opens the circle menu and picks its last item, 分享. */
    private static Dialog share(CircleDetailActivity detail) {
        // The more control opens the circle menu dialog, which is the latest dialog at this point.
        detail.findViewById(R.id.tv_more).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // A 9000-pixel height gives every menu row a view holder, so the last position is found
        // even when the menu is long.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 9000);
        items.findViewHolderForAdapterPosition(items.getAdapter().getItemCount() - 1).itemView.performClick();
        // Idling runs the item tap's queued work, so the share dialog is showing when it is
        // fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
