/*
 * Shows a toast message, preferring the service's own toastCallback when one is set and otherwise
 * falling back to a short system Toast on WLCGStartService.appContext.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.callback.WLCGToastCallback;
import com.obrevo.utils.log.WLLog;

public final class ServiceToastCallback implements WLCGToastCallback {
  public final WLCGStartService service;

  public ServiceToastCallback(WLCGStartService service) {
    this.service = service;
  }

  @Override
  public final void showToast(String message) {
    WLCGToastCallback toastCallback = this.service.toastCallback;
    if (toastCallback != null) {
      toastCallback.showToast(message);
      return;
    }
    // With no appContext, the message is dropped; errors from Toast are logged rather than thrown.
    Context context = WLCGStartService.appContext;
    if (context != null) {
      try {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
      } catch (Throwable th) {
        WLLog.e(WLCGStartService.logTag, "showToast error context", th);
      }
    }
  }
}
