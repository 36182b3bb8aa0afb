/*
 * Reads an identifier string by binding to a fixed device-ID service, waiting up to 5 seconds for
 * its binder and passing that binder to a helper that returns the value. The service is unbound
 * afterwards. Null comes back when the bind fails or any step throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SamsungOaidProvider implements ContextStringProvider {

    @Override
    public String getName(Context context) {
        BinderWaiter binderWaiter = new BinderWaiter();
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        // On the main thread the wait would always last the full 5 seconds, because connection
        // callbacks arrive on that thread.
        if (context.bindService(intent, binderWaiter, Context.BIND_AUTO_CREATE)) {
            try {
                return com.alipay.sdk.m.k0.a.a_2.a(binderWaiter.takeBinder()).a();
            } catch (Exception e) {
                // ignore
            } finally {
                context.unbindService(binderWaiter);
            }
        }
        return null;
    }

    public static final class BinderWaiter implements ServiceConnection {
        public boolean consumed = false;
        public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();

        public IBinder takeBinder() throws InterruptedException {
            // Single use: a second call throws IllegalStateException, and poll returns null if no
            // binder arrives within 5 seconds.
            if (consumed) {
                throw new IllegalStateException();
            }
            consumed = true;
            return binders.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binders.put(service);
            } catch (InterruptedException e) {
                // ignore
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
