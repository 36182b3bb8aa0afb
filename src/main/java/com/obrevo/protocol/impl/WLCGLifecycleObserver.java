/*
 * Relays the host's androidx lifecycle to every LifecycleListener registered in ProtocolManager.
 * Start, resume, pause and stop are forwarded, while create, destroy and the catch-all event are
 * only logged.
 */
package com.obrevo.protocol.impl;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TAGUtils;

import unnamed.LifecycleListener;
import unnamed.ProtocolManager;

public class WLCGLifecycleObserver implements LifecycleObserver {
    public static final String TAG = TAGUtils.buildLogTAG("WLCGLifecycleObserver");

    /**
     * Called for every lifecycle event, in addition to the matching specific handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(){
        WLLog.d(TAG, "onAny: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        WLLog.d(TAG, "onCreate: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        WLLog.d(TAG, "onStart: ");
        // Listeners are fetched from ProtocolManager on each event, so a listener registered later
        // still receives the next event.
        for (LifecycleListener listener : ProtocolManager.getLifecycleListeners()) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        WLLog.d(TAG, "onResume: ");
        for (LifecycleListener listener : ProtocolManager.getLifecycleListeners()) {
            listener.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        WLLog.d(TAG, "onPause: ");
        for (LifecycleListener listener : ProtocolManager.getLifecycleListeners()) {
            listener.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        WLLog.d(TAG, "onStop: ");
        for (LifecycleListener listener : ProtocolManager.getLifecycleListeners()) {
            listener.onStop();
        }
    }

    /**
     * Destroy is only logged and is not forwarded to the listeners.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        WLLog.d(TAG, "onDestroy: ");
    }
}
