/*
 * Marker interface that inherits the MessageListener contract unchanged.
 */
package unnamed;

public interface SdkInterface extends MessageListener {
}
