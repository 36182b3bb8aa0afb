/*
 * A minimal queue contract; poll is declared to throw Throwable, so every caller must catch or
 * declare it.
 */
package unnamed;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T v);

    T poll() throws Throwable;
}
