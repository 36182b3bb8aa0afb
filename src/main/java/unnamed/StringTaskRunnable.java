/*
 * Defers one applyScreenAdaptation call on the given adapter with the stored string until run.
 */
package unnamed;

public final class StringTaskRunnable implements Runnable {
    public final WLCGGameAdapter owner;
    public final String argument;

    public StringTaskRunnable(WLCGGameAdapter adapter, String arg) {
        this.owner = adapter;
        this.argument = arg;
    }

    @Override
    public final void run() {
        owner.applyScreenAdaptation(argument);
    }
}
