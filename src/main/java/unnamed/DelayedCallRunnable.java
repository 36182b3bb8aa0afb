/*
 * Runnable that hands a stored code and message to the callback of the GameNodeFetcher held by a
 * ResultCallbackWrapper, together with that fetcher's tag.
 */
package unnamed;

public final class DelayedCallRunnable implements Runnable {
    
    public final ResultCallbackWrapper owner;
    public final int code;
    public final String message;

    public DelayedCallRunnable(ResultCallbackWrapper owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        GameNodeFetcher fetcher = owner.target;
        fetcher.callback.onCallback(fetcher.tag, code, message);
    }
}
