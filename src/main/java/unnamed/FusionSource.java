/*
 * Queue contract that also lets a consumer request a fusion mode through requestFusion.
 */
package unnamed;

public interface FusionSource<T> extends SimpleQueue<T> {
  int requestFusion(int mode);
}
