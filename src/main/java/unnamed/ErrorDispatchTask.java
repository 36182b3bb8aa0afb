/*
 * Runnable that forwards an error code and message to the owning handler's fetcher listener,
 * tagged with that fetcher's request id.
 */
package unnamed;

public final class ErrorDispatchTask implements Runnable {
    public final int errorCode;
    public final String errorMessage;
    public final GameNodeFetchHandler owner;

    public ErrorDispatchTask(GameNodeFetchHandler handler, int errCode, String errMsg){
        this.owner = handler;
        this.errorCode = errCode;
        this.errorMessage = errMsg;
    }

    @Override
    public final void run() {
        // The fetcher and its listener are read when the task runs, not at construction, so both
        // must be set by then.
        GameNodeFetcher fetcher = owner.fetcher;
        fetcher.listener.onError(fetcher.requestId, errorCode, errorMessage);
    }
}
