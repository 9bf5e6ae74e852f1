/*
 * Keeps a process-wide list of live activities in one eagerly created instance. onActivityCreated
 * appends an activity and onActivityDestroyed removes the first equal entry.
 */
package lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的页面
 */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();
    /**
     * The ArrayList has no locking of its own. An activity added twice needs two removals to leave
     * the list.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void onActivityCreated(Activity activity) {
        activities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
