/*
 * Wraps a LinkedBlockingDeque of capacity 256 as a BlockingQueue. The inserting methods (add,
 * offer, put) push onto the head, and the removing and inspecting methods (poll, take, peek,
 * element, remove, drainTo) also work from the head, so the newest element comes out first and the
 * order is last-in first-out. Every other method forwards straight to the deque, which holds all
 * of the state.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 支持有界阻塞排队的队列。内部使用双端阻塞队列，新的元素总在头部
 *
 * @param <E> the type of elements held in this queue
 */
public final class BoundedBlockingQueue<E> implements BlockingQueue<E> {
    /**
     * The capacity of 256 bounds the queue: when it is full, offer returns false, put blocks, and
     * the timed offer waits up to its timeout.
     */
    public final LinkedBlockingDeque<E> deque = new LinkedBlockingDeque<>(256);

    @Override
    public final boolean add(E e) {
        // addFirst throws IllegalStateException instead of returning false when all 256 slots are
        // taken, so the true below is reached only after a successful insert.
        deque.addFirst(e);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends E> c) {
        for (E e : c) {
            add(e);
        }
        // For a non-empty c the result is true; if an add throws partway through, the elements
        // already added stay in the queue.
        return !c.isEmpty();
    }

    @Override
    public final void clear() {
        deque.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return deque.contains(o);
    }

    @Override
    public final boolean containsAll(Collection<?> c) {
        return deque.containsAll(c);
    }

    @Override
    public final int drainTo(Collection<? super E> c) {
        return deque.drainTo(c);
    }

    @Override
    public final int drainTo(Collection<? super E> c, int maxElements) {
        return deque.drainTo(c, maxElements);
    }

    @Override
    public final E element() {
        return deque.element();
    }

    @Override
    public final boolean isEmpty() {
        return deque.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        // The deque iterates from head to tail, so the iterator yields the newest element first.
        return deque.iterator();
    }

    @Override
    public final boolean offer(E e) {
        // offerFirst returns false at once on a full deque and does not wait.
        return deque.offerFirst(e);
    }

    @Override
    public final boolean offer(E e, long timeout, TimeUnit unit)
            throws InterruptedException {
        return deque.offerFirst(e, timeout, unit);
    }

    @Override
    public final E peek() {
        return deque.peek();
    }

    @Override
    public final E poll() {
        // poll takes from the head, the same end that insertion uses: after offering A and then B,
        // the first poll returns B.
        return deque.poll();
    }

    @Override
    public final E poll(long timeout, TimeUnit unit) throws InterruptedException {
        return deque.poll(timeout, unit);
    }

    @Override
    public final void put(E e) throws InterruptedException {
        deque.putFirst(e);
    }

    @Override
    public final int remainingCapacity() {
        return deque.remainingCapacity();
    }

    @Override
    public final E remove() {
        return deque.remove();
    }

    @Override
    public final boolean remove(Object o) {
        return deque.remove(o);
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        return deque.removeAll(c);
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        return deque.retainAll(c);
    }

    @Override
    public final int size() {
        return deque.size();
    }

    @Override
    public final E take() throws InterruptedException {
        return deque.take();
    }

    @Override
    public final Object[] toArray() {
        return deque.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] a) {
        return deque.toArray(a);
    }

}
