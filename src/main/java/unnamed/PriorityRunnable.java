/*
 * Pairs a Runnable with an int priority through CodeValuePair, and runs the Runnable stored as its
 * value.
 */
package unnamed;

public final class
 PriorityRunnable 
extends CodeValuePair
 implements Runnable {
    public PriorityRunnable(Runnable runnable, int priority) {
        super(priority, runnable);
    }

    @Override
    public final void run() {
        ((Runnable) this.value).run();
    }
}
