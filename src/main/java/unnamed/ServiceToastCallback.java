package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.callback.WLCGToastCallback;
import com.obrevo.utils.log.WLLog;

public final class ServiceToastCallback implements WLCGToastCallback {
  public final WLCGStartService service;

  public ServiceToastCallback(WLCGStartService wLCGStartService) {
    this.service = wLCGStartService;
  }

  @Override
  public final void showToast(String str) {
    WLCGToastCallback wLCGToastCallback = this.service.toastCallback;
    if (wLCGToastCallback != null) {
      wLCGToastCallback.showToast(str);
      return;
    }
    Context context = WLCGStartService.appContext;
    if (context != null) {
      try {
        Toast.makeText(context.getApplicationContext(), str, 0).show();
      } catch (Throwable th) {
        // Toast.show throws on a thread without a Looper; that error is logged here and not
        // rethrown.
        WLLog.e(WLCGStartService.logTag, "showToast error context", th);
      }
    }
  }
}
