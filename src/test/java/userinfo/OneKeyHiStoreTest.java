/*
 * Checks that OneKeyHiStore clears its saved group only when given the group's own id or an exact
 * member id. It also checks that each actual clear posts one RefreshOneKeyHiEvent, which this test
 * instance counts as a subscriber.
 */
package userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.event.RefreshOneKeyHiEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneKeyHiStoreTest {

    /**
     * Counts the RefreshOneKeyHiEvents delivered since register(this).
     */
    public int refreshes;

    @Subscribe
    public void onRefresh(RefreshOneKeyHiEvent event) {
        refreshes++;
    }

    /**
     * Empties the in-memory group and saves group 4 with members 11 and 22 to preferences, so
     * getGroup must read it back from there.
     */
    public void store() {
        OneKeyHiStore.cachedGroup = null;
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), OneKeyHiStore.spKey,
                "{\"id\":4,\"ids\":\"11,22\"}");
    }

    @Test
    public void aGroupIsClearedOnlyByItsOwnIdOrAMemberId() {
        EventBus.getDefault().register(this);
        store();
        OneKeyHiStore.clearGroupById(5);
        // "2" appears inside "11,22" but is not a member, so members must be matched whole and the
        // group stays.
        OneKeyHiStore.clearGroupByUserId("2");
        assertEquals("11,22", OneKeyHiStore.getGroup().ids);
        assertEquals(0, refreshes);

        OneKeyHiStore.clearGroupByUserId("22");
        assertNull(OneKeyHiStore.getGroup());
        assertEquals(1, refreshes);

        store();
        OneKeyHiStore.clearGroupById(4);
        // Dropping the memory copy makes getGroup read preferences, which proves the clear removed
        // the saved group too.
        OneKeyHiStore.cachedGroup = null;
        assertNull(OneKeyHiStore.getGroup());
        // With no group left, a second clear of id 4 posts no event, so the count stays at 2.
        OneKeyHiStore.clearGroupById(4);
        assertEquals(2, refreshes);
        EventBus.getDefault().unregister(this);
    }
}
