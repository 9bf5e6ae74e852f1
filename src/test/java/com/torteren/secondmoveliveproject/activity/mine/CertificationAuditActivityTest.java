/*
 * Edits the logged-in user's server record directly to put a woman under review. The audit screen
 * must then stay open with a review toast and her user code, and its copy button puts a fixed
 * contact string on the clipboard. After isReal changes to 3, a refresh routes to
 * RealPersonAuthActivity and finishes the screen.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.chengz.czapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CertificationAuditActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWomanUnderReviewStaysAndRefreshRoutesByHerReviewState() throws Exception {
        // server.user returns the live record, so the puts below change what later requests
        // return.
        Map<String, Object> me = server.user(server.logIn("13800000038").getJSONObject("user").getInt("id"));
        me.put("sex", 2);
        me.put("isConstraintRealNew", 1);
        me.put("isReal", 1);
        CertificationAuditActivity activity = Robolectric.buildActivity(CertificationAuditActivity.class).setup().get();
        ServerRule.awaitHttp();
        assertEquals("审核中,请添加客服进行审核", ShadowToast.getTextOfLatestToast());
        assertEquals(me.get("usercode"), ((TextView) activity.findViewById(R.id.tv_user_code)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_copy_group_wx).performClick();
        // The copy button must put exactly this string on the clipboard.
        assertEquals("czapp_kf", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        me.put("isReal", 3);   // the review asks for the real-person check
        // Refresh queries the review state again and routes by the new isReal value.
        activity.findViewById(R.id.tv_refresh).performClick();
        ServerRule.awaitHttp();
        assertEquals(RealPersonAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
