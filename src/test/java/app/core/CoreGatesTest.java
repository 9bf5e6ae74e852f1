/*
 * Unit checks for small gating and packing helpers, each test exercising one class on its own
 * under Robolectric. Several gates keep their state in the AMSKLG_CFG shared preferences. The
 * tests write that store directly to set up a stale day or an old timestamp without waiting.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class CoreGatesTest {

    @Test
    public void dailyQuotaCountsTodayUpToItsMaximum() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the same yyyyMMdd form as the stored record, so the expected value is today's date
        // followed by |5.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        DailyQuota quota = new DailyQuota(context, true, 0, 5, "k", 0);
        assertTrue(quota.isAvailable());
        quota.recordCount(3);
        quota.recordCount(2);
        // 3 plus 2 reaches the maximum of 5, so the record holds today's summed count and the
        // quota closes.
        assertEquals(today + "|5", CachePaths.read(context, "k"));
        assertFalse(quota.isAvailable());

        context.getSharedPreferences("AMSKLG_CFG", 0).edit().putString("k", "20000101|9").apply();
        // A record dated 20000101 is from another day, so its count of 9 is ignored and the quota
        // opens again.
        assertTrue(quota.isAvailable());
        // With false as the second argument the quota is unavailable even though nothing is
        // counted today.
        assertFalse(new DailyQuota(context, false, 0, 5, "k", 0).isAvailable());
        assertEquals(Integer.MAX_VALUE, quota.resolveLimit());
    }

    @Test
    public void throttlePassesOncePerTenMinutesBelowItsLimit() {
        ThrottleLimiter limiter = new ThrottleLimiter(true, null, 0, 2);
        assertTrue(limiter.isDue());
        // The second check comes right after the first, inside the ten-minute window, so it is
        // refused.
        assertFalse(limiter.isDue());
        // lastCheck 0 puts the previous check far in the past, so only the count can now block.
        limiter.lastCheck = 0;
        limiter.addCount(2);
        // After addCount(2) the limiter is no longer below its limit, so it refuses even with the
        // window passed; forcing overrides that.
        assertFalse(limiter.isDue());
        limiter.setForced(true);
        assertTrue(limiter.isDue());
    }

    @Test
    public void queueGivesTheNewestFirstAndHolds256() {
        BoundedBlockingQueue<Integer> queue = new BoundedBlockingQueue<>();
        // Offers of 0 through 255 fill all 256 slots, and the next offer returns false.
        for (int i = 0; i < 256; i++) assertTrue(queue.offer(i));
        assertFalse(queue.offer(256));
        // Last in, first out: poll returns 255, the newest, and peek then shows 254 without
        // removing it.
        assertEquals(Integer.valueOf(255), queue.poll());
        assertEquals(Integer.valueOf(254), queue.peek());
    }

    @Test
    public void urlMatcherUsesHostRulesThenDefaultPaths() {
        UrlMatcher matcher = new UrlMatcher();
        matcher.defaultPaths.add("img/*/big");
        matcher.defaultHostRules.put("a.example", java.util.Collections.singletonList("api/*"));
        assertTrue(matcher.matches("http://a.example/api/login?x=1"));
        // a.example has its own rule, so the default img path no longer applies to it.
        assertFalse(matcher.matches("http://a.example/img/1/big"));
        assertTrue(matcher.matches("b.example/img/2/big/"));
        assertFalse(matcher.matches("/img/2"));
        assertFalse(matcher.matches(null));
    }

    @Test
    public void zipHoldsTheDataInOneLogEntry() throws Exception {
        // Empty input yields null instead of an empty archive.
        assertNull(new ZipCompressor().compress(new byte[0]));
        byte[] zip = new ZipCompressor().compress("hello".getBytes());
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        assertEquals("log", in.getNextEntry().getName());
        assertEquals("hello", new String(in.readAllBytes()));
    }

    @Test
    public void persistentTimeGateKeepsTheLastSuccessAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        PersistentTimeGate gate = new PersistentTimeGate(context, 60000, "pt", null);
        assertTrue(gate.isDue());
        // A failed result stores nothing, so a fresh instance is still due.
        gate.recordResult(false);
        assertTrue(new PersistentTimeGate(context, 60000, "pt", null).isDue());

        gate.recordResult(true);
        // After a success, a new instance with a 60000 ms interval reads the saved time and is not
        // due; with interval 0 it is due at once.
        assertFalse(new PersistentTimeGate(context, 60000, "pt", null).isDue());
        assertTrue(new PersistentTimeGate(context, 0, "pt", null).isDue());
        context.getSharedPreferences("AMSKLG_CFG", 0).edit()
                .putString("pt", String.valueOf(System.currentTimeMillis() - 61000)).apply();
        // A saved time 61000 ms ago is past the 60000 ms interval, so the gate opens again.
        assertTrue(new PersistentTimeGate(context, 60000, "pt", null).isDue());
    }

    @Test
    public void payloadBodyIsJsonWithTheEncodedPayloadInEls() throws Exception {
        PayloadRequest request = new PayloadRequest(RuntimeEnvironment.getApplication(), null,
                new SignedCodec(null), CryptoUtils.encrypt("v=%s"), 1);
        // compress returns UTF-8 JSON text, with the payload Base64-encoded as the first els
        // element.
        JSONObject body = new JSONObject(new String(request.compress("hello".getBytes()), "UTF-8"));
        assertEquals("hello", new String(Base64.decode(body.getJSONArray("els").getString(0), Base64.NO_WRAP)));
        // pinfo is expected to decode to exactly v=1||1 for these constructor arguments.
        assertEquals("v=1||1", new String(Base64.decode(body.getString("pinfo"), Base64.NO_WRAP)));
        // Empty input gives null, as with ZipCompressor.
        assertNull(request.compress(new byte[0]));
    }
}
