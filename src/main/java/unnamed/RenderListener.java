/*
 * Callback with a single no-argument method, onRender, for implementers to act on.
 */
package unnamed;

public interface RenderListener {
   void onRender();
}
