/*
 * Immutable holder for a single WebSocketServerImpl reference, set by the constructor.
 */
package unnamed;

public final class ValueHolder2 {

    public final WebSocketServerImpl value;

    public ValueHolder2(WebSocketServerImpl value) {
        this.value = value;
    }
}
