/*
 * Checks UserInfoStore and MessageCounter against Robolectric's application. A saved user JSON
 * survives the loss of its in-memory copy because it is read back from preferences, and clearing
 * it leaves a user with empty data and no invite URL. Message counts are kept apart per user id
 * and per type, so switching users switches counts.
 */
package userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class UserInfoStoreTest {

    @Test
    public void theStoredUserOutlivesTheMemoryCopyUntilCleared() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's application is the app's own BaseAppLication, which getCurrentApplication
        // returns.
        assertSame(app, BaseAppLication.getCurrentApplication());

        // With appType 1, saving the user copies meiyankey ("k1"), not meiyankeyTanPu ("k2"), into
        // AppConfig.beautyKey.
        AppConfig.appType = 1;
        UserInfoStore.saveUserInfoJson(app, "{\"code\":0,\"data\":{\"id\":7,\"nick\":\"A\","
                + "\"inviteUrl\":\"http://127.0.0.1/i/7\",\"meiyankey\":\"k1\",\"meiyankeyTanPu\":\"k2\"}}");
        assertEquals("k1", AppConfig.beautyKey);

        // Dropping the memory copy forces the next read to come from preferences.
        UserInfoStore.userInfo = null;
        assertEquals(7, UserInfoStore.getUserInfo(app).getData().id);
        assertEquals("http://127.0.0.1/i/7", UserInfoStore.getInviteUrl());

        UserInfoStore.clearUserInfo(app);
        // After clearing, getUserInfo still gives a user with a non-null data object, not null.
        assertNotNull(UserInfoStore.getUserInfo(app).getData());
        assertNull(UserInfoStore.getInviteUrl());
    }

    @Test
    public void messageCountsAreKeptPerUserAndType() {
        Context app = RuntimeEnvironment.getApplication();
        // User 12 gets gift 2 and call 1, and user 13 gets gift 1 and no calls. Switching back to
        // 12 must show 12's counts untouched.
        UserInfoStore.saveUserInfoJson(app, "{\"data\":{\"id\":12}}");
        MessageCounter.incrementMessageCount(app, "gift");
        MessageCounter.incrementMessageCount(app, "gift");
        MessageCounter.incrementMessageCount(app, "call");
        UserInfoStore.saveUserInfoJson(app, "{\"data\":{\"id\":13}}");
        MessageCounter.incrementMessageCount(app, "gift");

        assertEquals(1, MessageCounter.getMessageCount(app, "gift"));
        assertEquals(0, MessageCounter.getMessageCount(app, "call"));
        UserInfoStore.saveUserInfoJson(app, "{\"data\":{\"id\":12}}");
        assertEquals(2, MessageCounter.getMessageCount(app, "gift"));
        assertEquals(1, MessageCounter.getMessageCount(app, "call"));
    }
}
