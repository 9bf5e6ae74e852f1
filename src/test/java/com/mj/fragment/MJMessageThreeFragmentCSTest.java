package com.mj.fragment;

import android.app.Activity;

import com.torteren.secondmoveliveproject.fragment.MessageThreeFragmentCSTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MJMessageThreeFragmentCSTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void tearDown() throws Exception {
        MessageThreeFragmentCSTest.cleanUp();
    }

    @Test
    public void theTabListsChatsRoutesItsButtonsAndCatchesFromThePool() throws Exception {
        MJMessageThreeFragmentCS tab = new MJMessageThreeFragmentCS();
        Activity host = MessageThreeFragmentCSTest.showTab(server, tab);
        MessageThreeFragmentCSTest.checkListAndHeader(host, tab.getView());
        MessageThreeFragmentCSTest.checkCatch(server, host, tab::loadDestinyPool);
    }
}
