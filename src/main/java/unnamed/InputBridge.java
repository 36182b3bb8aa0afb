/*
 * Holds a WLCGGameAdapter as an InputSink and declares no methods of its own.
 */
package unnamed;

public final class InputBridge implements InputSink {

    public final WLCGGameAdapter adapter;

    public InputBridge(WLCGGameAdapter adapter) {
        this.adapter = adapter;
    }

}
