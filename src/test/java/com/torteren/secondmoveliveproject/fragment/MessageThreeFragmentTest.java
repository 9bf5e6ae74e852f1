package com.torteren.secondmoveliveproject.fragment;

import android.app.Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MessageThreeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void tearDown() throws Exception {
        MessageThreeFragmentCSTest.cleanUp();
    }

    @Test
    public void theTabListsChatsAndRoutesItsButtons() throws Exception {
        MessageThreeFragment tab = new MessageThreeFragment();
        Activity host = MessageThreeFragmentCSTest.showTab(server, tab);
        MessageThreeFragmentCSTest.checkListAndHeader(host, tab.getView());
    }
}
