/*
 * Extends SimpleQueue and redeclares its poll method, returning T.
 */
package unnamed;

public interface PollableQueue<T> extends SimpleQueue<T> {

    @Override T poll();

}
