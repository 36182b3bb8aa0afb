/*
 * Adds nothing to BaseSubscriber beyond passing the delegate through.
 */
package unnamed;

public final class ReplayableSubscriber extends BaseSubscriber {

    public ReplayableSubscriber(SubscriberDelegate delegate) {
        super(delegate);
    }
}
