/*
 * Tests the charge settings screen. After loading, the message price shows the free label. Tapping
 * the voice switch makes the server report voiceStatus 2 and shows the closed switch icon. Picking
 * a price for a user who is not verified is refused with a toast, and the label stays free. A
 * second test taps a price before the settings have loaded and expects no picker.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ChargeSettingsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void togglesVoiceAndRefusesAPriceWithoutVerification() throws Exception {
        server.logIn("13800000014");
        ChargeSettingsActivity activity = Robolectric.buildActivity(ChargeSettingsActivity.class).setup().get();
        ServerRule.awaitHttp();
        TextView message = activity.findViewById(R.id.tvMessagePriceSet);
        assertEquals("免费", message.getText().toString());

        activity.findViewById(R.id.ivSwitchVoice).performClick();
        ServerRule.awaitHttp();
        ImageView voice = activity.findViewById(R.id.ivSwitchVoice);
        // getCreatedFromResId names the drawable resource the switch now shows.
        assertEquals(R.drawable.mine_switch_close, shadowOf(voice.getDrawable()).getCreatedFromResId());
        // The new state is read back from the server's price settings, not from the screen.
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_priceSetting).getJSONObject("data").getJSONObject("user").getInt("voiceStatus"));

        message.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.awaitHttp();
        assertEquals("完成认证后才能设置收费", ShadowToast.getTextOfLatestToast());
        // A refused price must not change the label.
        assertEquals("免费", message.getText().toString());
    }

    @Test
    public void tappingAPriceBeforeTheSettingsLoadOpensNoPicker() throws Exception {
        server.logIn("13800000015");
        // create() alone skips start and resume, and nothing waits on HTTP, so the settings have
        // not loaded when the price is tapped.
        ChargeSettingsActivity activity = Robolectric.buildActivity(ChargeSettingsActivity.class).create().get();
        activity.findViewById(R.id.tvVoicePriceSet).performClick();
        ServerRule.awaitHttp();
        // A null latest AlertDialog means the tap showed no picker.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
