/*
 * A gate in a BaseGate chain that lets an action through only when at least intervalMs
 * milliseconds have passed since the last successful one. recordResult first forwards the outcome
 * to the next gate, then on success stamps the current time in memory and in SharedPreferences.
 * isDue loads the saved time through CachePaths.lookup on first use.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 用缓存时间来判断是否可以触发时间间隔类的条件。首次使用时，会从缓存中读取上一次触发的时间。
 */
public class PersistentTimeGate extends BaseGate {

    public int intervalMs;
    public String key;
    /**
     * Zero means the time has not been loaded yet. It stays zero when nothing is cached, and isDue
     * then returns true because the elapsed time is the whole time since the epoch.
     */
    public long lastTime;
    public Context context;

    /**
     * 创建时间类的止损判断条件
     * @param context
     *            Context，用于读写缓存的触发时间
     * @param intervalMs
     *            触发时间间隔，单位毫秒
     * @param key 存储key
     * @param next  下一个条件
     */
    public PersistentTimeGate(Context context, int intervalMs, String key,
                              BaseGate next) {
        super(next);
        this.intervalMs = intervalMs;
        this.key = key;
        this.context = context;
    }

    /**
     * 保存触发时间并自动持久化
     */
    @Override
    public void recordResult(boolean requestSuccess) {
        if (next != null) {
            next.recordResult(requestSuccess);
        }

        if (requestSuccess) {
            lastTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
            editor.putString(key, String.valueOf(lastTime));
            // apply writes in the background, so within this process isDue relies on the in-memory
            // lastTime.
            editor.apply();
        }
    }

    /**
     * 根据保存的触发时间计算下次触发时间
     * @return true 如果当前时间超过触发时间+间隔时间
     */
    @Override
    public boolean isDue() {
        if (lastTime == 0) {
            // first use to get cache
            String timeStr = CachePaths.lookup(context, key);
            // A cached string that is not numeric makes parseLong throw NumberFormatException.
            lastTime = TextUtils.isEmpty(timeStr) ? 0 : Long.parseLong(timeStr);
        }

        // Example: with intervalMs 60000 and lastTime 1000 ms ago, 1000 >= 60000 is false, so the
        // gate is not due.
        return (System.currentTimeMillis() - lastTime) >= intervalMs;
    }

}
