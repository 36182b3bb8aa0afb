/*
 * Callback that receives an EncoderContext through its single onResult method.
 */
package unnamed;

public interface ResultListener {
    void onResult(EncoderContext ctx);
}
