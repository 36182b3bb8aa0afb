/*
 * Stores values in a chain of arrays, each holding chunkSize values plus a last slot that links to
 * the next array. add writes at tailIndex in the tail array and links a fresh array once that one
 * is full. Both traversals walk from head and stop at the first null slot, so a null slot marks
 * the end of stored data.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;

public class ChunkedArrayBuffer<T> {

    public final int chunkSize;
    public final Object[] head;
    public Object[] tail;
    public int tailIndex;

    public ChunkedArrayBuffer(int capacityHint) {
        this.chunkSize = capacityHint;
        this.head = new Object[capacityHint + 1];
        this.tail = head;
    }

    public void add(T value) {
        final int c = chunkSize;
        int i = tailIndex;
        // Example with chunkSize 2: after adding a, b and c, head is [a, b, next], next is [c,
        // null, null] and tailIndex is 1.
        if (i == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            i = 0;
        }
        tail[i] = value;
        tailIndex = i + 1;
    }

    public void setFirst(T value) {
        head[0] = value;
    }

    public void forEachWhile(ElementPredicate<? super T> consumer) {
        Object[] a = head;
        final int c = chunkSize;

        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }

                @SuppressWarnings("unchecked")
                T v = (T)o;

                if (consumer.test(v)) {
                    return;
                }
            }

            Object[] next = (Object[])a[c];
            a = next;
        }
    }

    public interface ElementPredicate<T> extends Predicate<T> {
        @Override
        boolean test(T value);
    }

    public <U> boolean anyAccepts(Observer<? super U> observer) {
        Object[] a = head;
        final int c = chunkSize;
        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }

                // acceptFull delivers o to the observer and returns true for a terminal
                // notification, which ends the walk.
                if (NotificationLite.acceptFull(o, observer)) {
                    return true;
                }
            }
            Object[] next = (Object[])a[c];
            a = next;
        }
        return false;
    }
}
