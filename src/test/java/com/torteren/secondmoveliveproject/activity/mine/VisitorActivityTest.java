/*
 * Records a visit by logging in as a second user and looking up the first user's info. It then
 * logs back in as the first user and checks that the visitors screen shows exactly one row, and
 * that the row starts with the visitor's nickname.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VisitorActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsWhoVisitedMe() throws Exception {
        String me = server.logIn("13800000017").getJSONObject("user").getString("id");
        JSONObject visitor = server.logIn("13800000018").getJSONObject("user");
        // Viewing the other user's info through APP_lookTinfo is what leaves the visit the screen
        // later lists.
        server.post(BaseNetWorkAllApi.APP_lookTinfo, "userid", me);
        // Logging back in switches the session to the visited user, whose visitors are then shown.
        server.logIn("13800000017");

        VisitorActivity activity = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        ServerRule.awaitHttp();
        // The first fragment is read straight from the activity's fragments field. Its root view's
        // first child holds one view per visitor.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.fragments.get(0).getView()).getChildAt(0);
        assertEquals(1, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith(visitor.getString("nick")));
    }
}
