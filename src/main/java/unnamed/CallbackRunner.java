package unnamed;

/**
 * Reports result code -1900 with an empty message for the holder's stream. Does nothing without a
 * callback.
 */
public final class CallbackRunner implements Runnable {
    public final TaskHolder state;

    public CallbackRunner(TaskHolder taskHolder) {
        this.state = taskHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SendFileSplitStream sendFileSplitStream = this.state.stream;
        if (sendFileSplitStream.callback != null) {
            ((SendResultHandler) sendFileSplitStream.callback).notifyResult(sendFileSplitStream.streamInfo, -1900, "");
        }
    }
}
