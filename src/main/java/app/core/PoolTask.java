package app.core;

import android.os.SystemClock;

public abstract class PoolTask implements Runnable {
    public interface Listener {
    }

    public PoolTask.Listener listener;

    public abstract void execute();

    @Override
    public final void run() {
        long startTime = SystemClock.elapsedRealtime();
        try {
            // listener must be a ThreadPool.TaskTracker; any other type throws and is caught
            // below.
            if (listener != null) ((ThreadPool.TaskTracker) listener).onStart(this);
            // interrupted() also clears the flag, so a stale interrupt does not reach the next
            // task on this pooled thread.
            if (Thread.interrupted()) {
                Logger.log("AMapThreadPool", "Task interrupted | task=" + getClass().getSimpleName(), false);
                return;
            }
            execute();
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            if (Thread.interrupted()) {
                Logger.log("AMapThreadPool", "Task interrupted after run | task=" + getClass().getSimpleName() + " | elapsed=" + elapsed + "ms", false);
            } else {
                Logger.log("AMapThreadPool", "Task finished | task=" + getClass().getSimpleName() + " | elapsed=" + elapsed + "ms", false);
                // onFinish is skipped when interrupted or when execute throws.
                if (listener != null) ((ThreadPool.TaskTracker) listener).onFinish(this);
            }
        } catch (Throwable t) {
            ErrorReporter2.report(t, "ThreadTask", "run");
            t.printStackTrace();
        }
    }
}
