package unnamed;

/**
 * Ids of the bindable properties. No layout declares variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
