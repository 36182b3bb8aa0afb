/*
 * A Handler on the given Looper that zeroes the shared CodecErrorState error count whenever a
 * message with what 1904 is dispatched.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResetFlagHandler extends Handler {
   public final CodecErrorState state;

   public ResetFlagHandler(CodecErrorState state, Looper looper) {
      super(looper);
      this.state = state;
   }

   @Override
   public final void dispatchMessage(Message message) {
      // Dispatch runs first, so any callback or handleMessage for the message still sees the old
      // count.
      super.dispatchMessage(message);
      if (message.what == 1904) {
         this.state.errorCount = 0;
      }

   }
}
