/*
 * Each call returns a new Api21CheckTask as the default BaseVideoDecoder2.
 */
package unnamed;

public abstract class DefaultDecoderFactory {

    public static BaseVideoDecoder2 create() {
        return new Api21CheckTask();
    }
}
