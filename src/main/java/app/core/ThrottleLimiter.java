/*
 * A gate in a BaseGate chain that lets an action through while an accumulated count is below a
 * limit, and at most once every ten minutes. forced bypasses both the enabled flag and the
 * ten-minute wait as long as count does not exceed limit. addCount grows count, and getMaxSize
 * reports a fixed 320000.
 */
package app.core;

/**
 * 应用限流止损的条件
 */
public final class ThrottleLimiter extends BaseGate {
    private static final int GLOBAL_MAX_SIZE_DEFAULT = 320000;

    /** 是否开启定时检测 */
    public boolean enabled;
    public boolean forced = false;
    public long count;
    public long lastCheck;
    public int limit;

    /**
     * 设置是否开启应用限流
     *
     * @param enabled 是否开启
     * @param next 设置下一个止损条件
     * @param count 总触发次数
     * @param limit 可接受的限制值，达到该值就不触发了
     */
    public ThrottleLimiter(boolean enabled, BaseGate next, long count, int limit) {
        super(next);
        this.enabled = enabled;
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final int getMaxSize() {
        return GLOBAL_MAX_SIZE_DEFAULT;
    }

    @Override
    public final boolean isDue() {
        boolean result = true;
        // The forced path uses <=, while the normal path below blocks at count >= limit. For
        // example, with limit 5 and count 5, the gate passes only when forced.
        if (forced && count <= (long) limit) {
            return true;
        }
        if (!enabled) {
            return false;
        }

        long now = System.currentTimeMillis();
        // Because lastCheck starts at 0, the first enabled check under the limit passes.
        if (count >= (long) limit) {
            // 达到限制值，拦截
            result = false;
        } else if (now - lastCheck < 600000) {
            //距离上次检测判断不到10分钟
            result = false;
        } else {
            // lastCheck moves forward only when a check passes, so rejected calls do not push the
            // ten-minute window back.
            lastCheck = now;
        }
        return result;
    }

    public final void addCount(int offset) {
        // Zero and negative offsets are ignored, so count never decreases through this method.
        if (offset <= 0) {
            return;
        }
        count += (long) offset;
    }

    public final void setForced(boolean forced) {
        this.forced = forced;
    }

    public final long getCount() {
        return count;
    }
}
