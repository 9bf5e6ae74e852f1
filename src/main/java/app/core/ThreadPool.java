/*
 * Tracks tasks in progress in a concurrent set: onStart adds a task and onFinish removes it, so
 * running can be read from any thread while tasks come and go.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ThreadPool {
    /**
     * 记录正在执行的任务
     */
    public static class TaskTracker implements PoolTask.Listener {
        public final Set<PoolTask> running = ConcurrentHashMap.newKeySet();

        public void onStart(PoolTask task) {
            running.add(task);
        }

        public void onFinish(PoolTask task) {
            running.remove(task);
        }
    }
}
