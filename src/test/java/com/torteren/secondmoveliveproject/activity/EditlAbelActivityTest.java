/*
 * Runs the label-adding flow end to end under Robolectric against the test server from ServerRule.
 * It seeds a registered woman's profile and her local user row, hosts the mine fragment in a bare
 * activity, and taps its add slot to start EditlAbelActivity. An empty label is refused first; the
 * trimmed label is then saved on the server and shows in the fragment's adapter once the host
 * resumes. Every request-triggering step is followed by ServerRule.awaitHttp so that assertions
 * see finished responses.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.mj.fragment.MJMineFourFragmentNew;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import dao.DatabaseManager;
import dao.UserDataEntity;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class EditlAbelActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void addsALabelFromTheMineTabAndShowsItThereOnReturn() throws Exception {
        // register returns the new user's id, which is later used to read her server record
        // directly.
        int me = server.register("13800000065", "2", "小红");
        // Stores this user's server profile as the app's saved user info, so screens that read it
        // see her.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        UserDataEntity row = new UserDataEntity();   // the row the login screen stores
        row.setStates(1);
        row.setSex("2");
        // Mirrors the registered user in the local USER_DATA_BEAN store, with states 1 and the
        // same sex "2".
        DatabaseManager.open(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getStore().insert(row);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MJMineFourFragmentNew fragment = new MJMineFourFragmentNew();
        // commitNow attaches the fragment synchronously, so requireView works and its requests are
        // already under way when awaitHttp runs.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ServerRule.awaitHttp();

        RecyclerView labels = fragment.requireView().findViewById(R.id.rv_label);
        // RecyclerView creates child rows only after measure and layout; an exact 1000 by 1000
        // size leaves room for the add slot.
        labels.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        labels.layout(0, 0, 1000, 1000);
        labels.findViewById(R.id.btn_add).performClick();   // the add slot after the labels
        // The click should start an activity, and its intent is read here.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(EditlAbelActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent keeps whatever extras the fragment put on it.
        EditlAbelActivity edit = Robolectric.buildActivity(EditlAbelActivity.class, started).setup().get();
        // With the field still empty, add only shows the prompt toast.
        edit.findViewById(R.id.tv_add).performClick();
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_label)).setText(" 爱旅行 ");
        // The text has spaces around it; the server record at the end holds it without them.
        edit.findViewById(R.id.tv_add).performClick();
        // The right-hand title button submits; once the request finishes the activity is
        // finishing.
        edit.findViewById(R.id.tilt_right_tv).performClick();
        ServerRule.awaitHttp();
        assertTrue(edit.isFinishing());
        assertEquals("爱旅行", server.user(me).get("biaoqianname"));

        // Pausing and resuming the host is what brings the new label into the fragment's list.
        host.pause().resume();
        ServerRule.awaitHttp();
        // The expected items are the saved label followed by an empty string, matching the add
        // slot that sits after the labels.
        assertEquals(Arrays.asList("爱旅行", ""), fragment.labelAdapter.getItems());
    }
}
