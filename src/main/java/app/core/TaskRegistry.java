package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskRegistry {
    /**
     * Copy-on-write, so iteration sees a snapshot and never throws concurrent modification.
     */
    public static final List<Object> entries = new CopyOnWriteArrayList<>();
}
