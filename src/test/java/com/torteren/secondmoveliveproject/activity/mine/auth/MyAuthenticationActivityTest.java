package com.torteren.secondmoveliveproject.activity.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyAuthenticationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aRealNameCheckFromTheListComesBackApproved() throws Exception {
        server.logIn("13800000055");
        MyAuthenticationActivity list = Robolectric.buildActivity(MyAuthenticationActivity.class).setup().get();
        ServerRule.awaitHttp();
        assertEquals(8, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("去认证", ((TextView) row(list).findViewById(R.id.go_auth)).getText().toString());

        row(list).findViewById(R.id.ll).performClick();
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ReallyAuthActivity.class.getName(), started.getComponent().getClassName());
        ReallyAuthActivity auth = Robolectric.buildActivity(ReallyAuthActivity.class, started).setup().get();
        auth.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.et_id_number)).setText("110105194912310021");
        auth.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertEquals("姓名或身份证号码有误", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());

        ((EditText) auth.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        auth.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertTrue(auth.isFinishing());
        shadowOf(list).receiveResult(started, shadowOf(auth).getResultCode(), null);
        ServerRule.awaitHttp();
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.already_img).getVisibility());
    }

    /** The REAL_NAME_AUTH row (second in the server's list). */
    private static View row(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(1);
    }
}
