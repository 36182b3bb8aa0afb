/*
 * Runs each event delivery on the host's executor instead of the posting thread. Each enqueue
 * stores one pooled message in the queue and submits this runnable once, and each run polls one
 * message and passes it to the host's invokeSubscriber.
 */
package unnamed;

public class AsyncPoster implements Runnable, Poster {

    public final PendingPostQueue queue;
    public final EventBus host;

    public AsyncPoster(EventBus host) {
        this.host = host;
        this.queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(PairKey  newSubscription, Object event) {
        PooledMessage message = PooledMessage.obtain(newSubscription, event);
        queue.enqueue(message);
        host.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PooledMessage message = queue.poll();
        // Each enqueue adds its message before scheduling a run, so an empty queue means a run
        // happened without a matching enqueue.
        if (message == null) {
            throw new IllegalStateException("No pending post available");
        }
        host.invokeSubscriber(message);
    }
}
