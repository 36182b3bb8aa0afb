/*
 * Records the game screen's lifecycle state and fans each start, resume, pause and stop event out
 * to every GameActivityLifeCycleProtocol from WLCGProtocolService, in list order, after storing
 * the new state. The create and any-event handlers only log. On destroy it stores the state and,
 * instead of notifying the protocols, closes and drops the input-method dialog held by the
 * registered UltraImeProtocol service.
 */
package com.obrevo.protocol.impl;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameActivityLifeCycleProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.List;

import unnamed.UltraImeProtocol;
import unnamed.UltraImeController;

@Keep
public class GameActivityLifecycleObserver implements LifecycleObserver {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("LifecycleObserver");

    /**
     * Each state is a distinct single bit (1, 2, 4, 8, 16, 32), but the field below holds only one
     * of them at a time.
     */
    public static final int LIFE_NONE = 1; //未赋值状态
    public static final int LIFE_START = 1 << 1;
    public static final int LIFE_RESUME = 1 << 2;
    public static final int LIFE_PAUSE = 1 << 3;
    public static final int LIFE_STOP = 1 << 4;
    public static final int LIFE_DESTORY = 1 << 5;

    /**
     * Stays LIFE_NONE until the first ON_START, since onCreate leaves it unchanged.
     */
    private int currentGameLifeState = LIFE_NONE;

    public int getCurrentGameLifeState() {
        return currentGameLifeState;
    }

    /**
     * True for both START and RESUME, so it already reports true after onStart and before
     * onResume; NONE, PAUSE, STOP and DESTORY give false.
     */
    public boolean isOnResumeState() {
        return currentGameLifeState == LIFE_RESUME || currentGameLifeState == LIFE_START;
    }


    /**
     * ON_ANY is delivered for every lifecycle event, alongside the event-specific handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny() {
        WLLog.d(TAG, "onAny: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        WLLog.d(TAG, "onCreate: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        WLLog.d(TAG, "onStart: ");
        // The state is stored before the protocols run, so anything that reads it from inside
        // their callbacks sees the new value.
        currentGameLifeState = LIFE_START;
        List<GameActivityLifeCycleProtocol> lifecycleProtocols = WLCGProtocolService.getLifecycleProtocols();

        for (GameActivityLifeCycleProtocol protocol : lifecycleProtocols) {
            protocol.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        WLLog.d(TAG, "onResume: ");
        currentGameLifeState = LIFE_RESUME;

        List<GameActivityLifeCycleProtocol> lifecycleProtocols = WLCGProtocolService.getLifecycleProtocols();

        for (GameActivityLifeCycleProtocol protocol : lifecycleProtocols) {
            protocol.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        WLLog.d(TAG, "onPause: ");
        currentGameLifeState = LIFE_PAUSE;

        List<GameActivityLifeCycleProtocol> lifecycleProtocols = WLCGProtocolService.getLifecycleProtocols();

        for (GameActivityLifeCycleProtocol protocol : lifecycleProtocols) {
            protocol.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        WLLog.d(TAG, "onStop: ");

        currentGameLifeState = LIFE_STOP;

        List<GameActivityLifeCycleProtocol> lifecycleProtocols = WLCGProtocolService.getLifecycleProtocols();

        for (GameActivityLifeCycleProtocol protocol : lifecycleProtocols) {
            protocol.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        currentGameLifeState = LIFE_DESTORY;

        // 关闭并释放输入法窗口
        WLLog.d(TAG, "onDestroy: ");
        UltraImeProtocol lService = WLCGProtocolService.getService(UltraImeProtocol.class);
        if (lService != null) {
            // The cast requires the registered UltraImeProtocol to be an UltraImeController.
            // Any other implementation throws ClassCastException here.
            UltraImeController lController = (UltraImeController) lService;
            if (lController.imeDialog != null) {
                // close() dismisses it and drops its listener and activity, so the controller no
                // longer reaches the destroyed screen or listener.
                lController.imeDialog.close();

                // Clearing the field makes a repeated onDestroy fail the null check above and skip
                // the close.
                lController.imeDialog = null;
            }
        }
    }

}
