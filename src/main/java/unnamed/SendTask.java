/*
 * Runnable that calls target.sendDelayedMessage with 60, owner.value and -1.
 */
package unnamed;

public final class SendTask implements Runnable {

    public final SendState owner;

    public SendTask(SendState sendState) {
        owner = sendState;
    }

    @Override
    public final void run() {
        owner.target.sendDelayedMessage(60, owner.value, -1);
    }
}
