/*
 * Runnable that reports a part failure with code -1900 and an empty message to the listener of the
 * checker's SendFileSplitStream, and does nothing when no listener is set.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final SendStatusChecker state;

    public CallbackRunner(SendStatusChecker checker) {
        this.state = checker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SendFileSplitStream sendFileSplitStream = this.state.sender;
        if (sendFileSplitStream.sender != null) {
            sendFileSplitStream.sender.onPartFailure(sendFileSplitStream.fileInfo, -1900, "");
        }
    }
}
