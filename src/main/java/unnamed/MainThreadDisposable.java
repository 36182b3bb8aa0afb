/*
 * Makes disposal happen once and on the Android main thread. compareAndSet lets only the first
 * dispose call through, even across threads. Off the main thread, onDispose is posted to the main
 * thread, so isDisposed may be true before onDispose runs.
 */
package unnamed;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements Disposable {
  public final AtomicBoolean disposed = new AtomicBoolean();

  @Override
  public final void dispose() {
    if (disposed.compareAndSet(false, true)) {
      //if current thread is main thread
      if (Looper.myLooper() == Looper.getMainLooper()) {
        onDispose();
        return;
      }
      AndroidSchedulers.mainThread().scheduleDirect(this::onDispose);
    }
  }

  @Override
  public final boolean isDisposed() {
    return disposed.get();
  }

  public abstract void onDispose();
}
