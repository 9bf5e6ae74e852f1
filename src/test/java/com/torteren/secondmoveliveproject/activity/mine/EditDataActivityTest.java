package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chengz.czapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class EditDataActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheNicknameSavedOnTheNameScreen() throws Exception {
        server.logIn("13800000019");
        EditDataActivity activity = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        activity.findViewById(R.id.ll_nick).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AmentNameActivity.class.getName(), started.getComponent().getClassName());

        AmentNameActivity name = Robolectric.buildActivity(AmentNameActivity.class, started).setup().get();
        ((EditText) name.findViewById(R.id.edit_commit)).setText("新名字");
        name.findViewById(R.id.tilt_right_tv).performClick();
        ServerRule.awaitHttp();
        ShadowActivity result = shadowOf(name);
        shadowOf(activity).receiveResult(started, result.getResultCode(), result.getResultIntent());
        assertEquals("新名字", ((TextView) activity.findViewById(R.id.tv_nick)).getText().toString());
    }
}
