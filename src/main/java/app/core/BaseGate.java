/*
 * Base link of a chain of conditions in which each method forwards to next and gives a neutral
 * answer at the chain's end. isDue and isAvailable are true for an empty tail, resolveLimit and
 * getMaxSize return 0, and the record methods pass their value along.
 */
package app.core;

/**
 * 止损判断条件的基类，条件可串成链（next 为下一个条件）
 */
public class BaseGate {
    public BaseGate next;

    public BaseGate() {
    }

    public BaseGate(BaseGate next) {
        this.next = next;
    }

    public boolean isDue() {
        return next == null || next.isDue();
    }

    public boolean isAvailable() {
        return next == null || next.isAvailable();
    }

    public int resolveLimit() {
        return next == null ? 0 : next.resolveLimit();
    }

    public void recordCount(int count) {
        if (next != null) {
            next.recordCount(count);
        }
    }

    public void recordResult(boolean requestSuccess) {
        if (next != null) {
            next.recordResult(requestSuccess);
        }
    }

    public int getMaxSize() {
        return next == null ? 0 : next.getMaxSize();
    }
}
