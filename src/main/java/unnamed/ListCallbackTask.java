/*
 * Runnable that passes a list and an index to the session handler's onStartSuccess, or does
 * nothing when no handler is set.
 */
package unnamed;

import com.obrevo.wechat.ServerStartListener;

import java.util.List;

public final class ListCallbackTask implements Runnable {

    public final int index;
    public final List items;
    public final ValueHolder2 presenter;

    public ListCallbackTask(ValueHolder2 relay, List items, int index) {
        this.presenter = relay;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void run() {
        // The handler is read when the task runs, not when it is created.
        ServerStartListener listener = this.presenter.value.sessionHandler;
        if (listener != null) {
            listener.onStartSuccess(this.items, this.index);
        }
    }
}
