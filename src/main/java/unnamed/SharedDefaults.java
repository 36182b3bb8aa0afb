/*
 * Holds one VideoEncoderFactory, created when the class loads, for shared use.
 */
package unnamed;

public abstract class SharedDefaults {
  public static final VideoEncoderFactory DEFAULT_INSTANCE = new VideoEncoderFactory();
}
