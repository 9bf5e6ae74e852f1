package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Per-day usage gate whose count is stored under storageKey.
 */
public class DailyQuota extends BaseGate {
    public Context context;
    public boolean enabled;
    public int limit;
    public int maxCount;
    public String storageKey = "iKey";
    public int defaultLimit = 0;

    public DailyQuota(Context context, boolean enabled, int limit, int maxCount, String storageKey,
            int defaultLimit) {
        init(context, enabled, limit, maxCount, storageKey, defaultLimit);
    }

    @Override
    public int resolveLimit() {
        int value;
        // Falls back to defaultLimit when getMode returns 1 or limit is not positive, and to
        // Integer.MAX_VALUE when defaultLimit is not positive either.
        if (RecordDialogFragment.getMode(context) != 1 && limit > 0) {
            value = this.limit;
        } else if (defaultLimit > 0 && defaultLimit < Integer.MAX_VALUE) {
            value = defaultLimit;
        } else {
            value = Integer.MAX_VALUE;
        }
        if (next != null) {
            // In a chain, the largest limit of this gate and those after it wins.
            value = Math.max(value, next.resolveLimit());
        }
        return value;
    }

    // The stored record has the form "yyyyMMdd|count".
    @Override
    public void recordCount(int count) {
        // In mode 1 nothing is recorded, and isAvailable always returns true.
        if (RecordDialogFragment.getMode(context) == 1) {
            return;
        }
        String currentDate = CryptoUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
        String record = CachePaths.read(context, storageKey);
        if (!TextUtils.isEmpty(record)) {
            String[] parts = record.split("\\|");
            if (parts == null || parts.length < 2) {
                // A record without a separator is removed, then replaced below by a fresh one
                // holding count.
                SharedPreferences.Editor editor = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
                editor.remove(storageKey);
                editor.apply();
            } else if (currentDate.equals(parts[0])) {
                // Same day adds to the stored count, for example 3 plus 2 saves 5; another date
                // restarts at count. A non-numeric count throws.
                count += Integer.parseInt(parts[1]);
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        editor.putString(storageKey, currentDate + "|" + count);
        editor.apply();
    }

    @Override
    public boolean isAvailable() {
        if (RecordDialogFragment.getMode(context) == 1) {
            return true;
        }
        if (!enabled) {
            return false;
        }
        String record = CachePaths.read(context, storageKey);
        if (TextUtils.isEmpty(record)) {
            return true;
        }
        String[] parts = record.split("\\|");
        if (parts == null || parts.length < 2) {
            SharedPreferences.Editor editor = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
            editor.remove(storageKey);
            editor.apply();
            return true;
        }
        String lastDate = parts[0];
        String currentDate = CryptoUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
        // Any new day is available; on the same day only while the count is below maxCount, so
        // maxCount 5 allows counts 0 to 4.
        return !currentDate.equals(lastDate) || Integer.parseInt(parts[1]) < maxCount;
    }

    /**
     * Final, so a subclass cannot change what the constructor runs.
     */
    public final void init(Context context, boolean enabled, int limit, int maxCount, String storageKey, int defaultLimit) {
        this.context = context;
        this.enabled = enabled;
        this.limit = limit;
        this.maxCount = maxCount;
        this.storageKey = storageKey;
        this.defaultLimit = defaultLimit;
    }
}
