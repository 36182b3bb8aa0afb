/*
 * Runnable that, every time it runs, reports an error to the host decoder's errorCallback. The
 * message names the H265 MIME type as not supported.
 */
package unnamed;

import com.obrevo.solid.entity._enum.CodecTypeEnum;

public final class UnsupportedCodecNotifier implements Runnable {
   public final BaseVideoDecoder2 host;

   public UnsupportedCodecNotifier(BaseVideoDecoder2 host) {
      this.host = host;
   }

   @Override
   public final void run() {
      this.host.errorCallback.onError("not support[" + CodecTypeEnum.H265.mimeType + "]");
   }
}
