/*
 * Opens the rules screen against the test server held by the ServerRule and checks that the rule
 * text from the server ends up in the tvRule view.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.chengz.czapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RulesActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheServersRulesAsText() throws Exception {
        RulesActivity activity = Robolectric.buildActivity(RulesActivity.class).setup().get();
        // The rule text comes over HTTP, so the view is read only after awaitHttp returns, not
        // right after setup.
        ServerRule.awaitHttp();
        // The text is trimmed before comparing, so whitespace around the server's text does not
        // fail the check.
        assertEquals("请遵守社区规范，文明交友。", ((TextView) activity.findViewById(R.id.tvRule)).getText().toString().trim());
    }
}
