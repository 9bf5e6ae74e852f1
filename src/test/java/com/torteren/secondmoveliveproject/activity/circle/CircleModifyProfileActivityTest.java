/*
 * Checks CircleModifyProfileActivity editing a circle's name, tag and intro and saving them to the
 * server. The name is edited in a dialog that refuses an empty entry. The tag is picked from a
 * list dialog filled by a request, and the intro is typed into the screen. Saving finishes the
 * screen, and CIRCLE_INFO must then return all three new values.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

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

@RunWith(RobolectricTestRunner.class)
public class CircleModifyProfileActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theNameTagAndIntroAreSaved() throws Exception {
        server.logIn("13800000745");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "篮球", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleModifyProfileActivity.class).putExtra("data", circle);
        CircleModifyProfileActivity activity = Robolectric.buildActivity(CircleModifyProfileActivity.class, intent).setup().get();

        activity.findViewById(R.id.layout_name).performClick();
        // The name dialog stays open after the empty confirm, so the same Dialog object is reused
        // for the real entry.
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入圈子名称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_input)).setText("街头篮球");
        name.findViewById(R.id.tv_confirm).performClick();

        activity.findViewById(R.id.layout_tag).performClick();
        // The tag dialog's list is filled by a request, so it is waited on before the rows are
        // laid out.
        ServerRule.awaitHttp();
        RecyclerView tags = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 1920);
        // Position 3 is the 运动 tag, going by the order the tag list returns. The saved groupClass
        // must equal that label.
        tags.findViewHolderForAdapterPosition(3).itemView.performClick();   // 运动
        ((EditText) activity.findViewById(R.id.et_content)).setText("周末约球");
        activity.findViewById(R.id.tv_save).performClick();
        // One save request carries all three edits; only after it answers does the server check
        // below hold.
        ServerRule.awaitHttp();

        assertTrue(activity.isFinishing());
        JSONObject saved = server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", String.valueOf(circle.id)).getJSONObject("data");
        assertEquals("街头篮球", saved.getString("minGroupName"));
        assertEquals("运动", saved.getString("groupClass"));
        assertEquals("周末约球", saved.getString("content"));
    }
}
