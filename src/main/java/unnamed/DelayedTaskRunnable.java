package unnamed;

/**
 * The type Delayed task runnable.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final SuperResolutionRequestListener task;

    /**
     * Instantiates a new Delayed task runnable.
     *
     * @param superResolutionRequestListenerVar the super resolution request listener var
     */
    public DelayedTaskRunnable(SuperResolutionRequestListener superResolutionRequestListenerVar){
        this.task = superResolutionRequestListenerVar;
    }

    /**
     * Requester, info and retry state are read from the listener when the task runs, not when it
     * is constructed.
     */
    @Override
    public final void run() {
        // 执行超分请求
        SuperResolutionRequestListener listener = task;
        SuperResolutionDownloader.downloadSuperResolutionFile(listener.requester, listener.info, listener.tryAgainUtils);
    }
}
