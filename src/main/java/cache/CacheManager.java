/*
 * Single process-wide map whose only operation here is clear; a HashMap is not synchronized, so
 * concurrent callers need their own coordination.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的数据缓存：缘分池回复等数据变化后清空
 */
public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> cache = new HashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        cache.clear();
    }
}
