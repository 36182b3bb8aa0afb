/*
 * Passes each error code and message unchanged to the decoder's sendCallback.
 */
package unnamed;

public final class VideoSession implements ErrorCallback {

  public final BaseVideoDecoder sink;

  public VideoSession(BaseVideoDecoder sink) {
    this.sink = sink;
  }

  @Override
  public final void onError(int errorCode, String errorMsg) {
    sink.sendCallback(errorCode, errorMsg);
  }
}
