/*
 * Abstract base for encoders; each instance's public name comes from LogTagBuilder.
 */
package unnamed;

public abstract class AbstractEncoder {
    public String name = LogTagBuilder.buildTag("BaseEncoder");

    public abstract void encode();
}
