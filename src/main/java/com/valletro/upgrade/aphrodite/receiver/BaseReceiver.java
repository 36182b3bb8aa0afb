/*
 * Moves broadcast handling off the main thread. onReceive calls goAsync to keep the broadcast
 * open, then hands a ReceiveTask to ThreadRunner, which later calls the subclass's handleReceive.
 * On every path through the task the pending result is finished, and errors from handleReceive are
 * caught and printed rather than rethrown.
 */
package com.valletro.upgrade.aphrodite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import unnamed.ThreadRunner;

public abstract class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // goAsync must be called inside onReceive; the broadcast stays pending until finish is
        // called on the returned result.
        final PendingResult pendingResult = goAsync();
        ThreadRunner.execute(new ReceiveTask(context, intent, pendingResult, this));
    }

    /**
     * Called from the ThreadRunner task.
     */
    public abstract void handleReceive(Context context, Intent intent);

    /**
     * Holds strong references to the context and receiver alongside the weak ones, so the objects
     * stay reachable until the task runs.
     */
    public static class ReceiveTask implements Runnable{
        public final Intent intent;
        public final WeakReference<Context> contextRef;
        public final PendingResult pendingResult;
        public final WeakReference<BaseReceiver> receiverRef;
        // Held strongly so the weak references stay set until the task has run.
        private final Context context;
        private final BaseReceiver receiver;
        public ReceiveTask(Context context, Intent intent, final PendingResult pendingResult, BaseReceiver receiverRef){
            this.context = context;
            this.receiver = receiverRef;
            this.contextRef = new WeakReference<>(context);
            this.intent = intent;
            this.pendingResult = pendingResult;
            this.receiverRef = new WeakReference<>(receiverRef);
        }
        @Override
        public void run() {
            // If the receiver is gone, the broadcast is still finished so that it is not left
            // pending.
            if (receiverRef.get() == null) {
                if (pendingResult != null) {
                    pendingResult.finish();
                }
                return;
            }
            try {
                // Catching Throwable ensures that the finish call below still runs when handling
                // throws.
                receiverRef.get().handleReceive(contextRef.get(), intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }

    }
}
