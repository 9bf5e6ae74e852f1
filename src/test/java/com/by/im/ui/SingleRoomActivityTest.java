/*
 * One Robolectric test of the one-on-one room screen. One user completes a profile, gets 100
 * diamonds and creates a room, and a second registered user enters it. The room id is then written
 * to the shared CallManager singleton before the activity is built. Hanging up must finish the
 * activity, reset that id to 0 and leave the room's state as 2 in the server's store.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import call.CallManager;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SingleRoomActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void hangingUpLeavesTheGrabbedRoomAndClearsTheCall() throws Exception {
        int man = server.logIn("13800000191").getJSONObject("user").getInt("id");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
        server.user(man).put("diamonds", 100);
        int room = server.post(BaseNetWorkAllApi.ROOM_CREATE).getJSONObject("data").getInt("roomId");
        server.register("13800000192", "2", "小红");
        server.post(BaseNetWorkAllApi.ROOM_ENTER, "roomId", String.valueOf(room));
        // The screen reads the room from the CallManager singleton, so it must be set before the
        // activity is built. The room-id label is checked against it.
        CallManager.getInstance().roomId = room;

        ActivityController<SingleRoomActivity> controller = Robolectric.buildActivity(SingleRoomActivity.class).setup();
        SingleRoomActivity activity = controller.get();
        assertEquals(String.valueOf(room), ((TextView) activity.findViewById(R.id.tv_room_id)).getText().toString());
        activity.findViewById(R.id.tv_hang_up).performClick();
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so the work done on teardown happens, then waits for its
        // requests.
        controller.pause().stop().destroy();
        ServerRule.awaitHttp();

        assertEquals(0, CallManager.getInstance().roomId);
        // Reads the first stored room's state, which is the room created above because no other
        // room was made.
        assertEquals(2, ((Number) ((List<Map<String, Object>>) store("rooms")).get(0).get("_state")).intValue());
    }

    /**
     * Reads a named private field of the server's store by reflection and returns it unchecked. A
     * missing name throws NoSuchFieldException.
     */
    private Object store(String name) throws Exception {
        Field store = server.server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(server.server);
        Field field = st.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(st);
    }
}
