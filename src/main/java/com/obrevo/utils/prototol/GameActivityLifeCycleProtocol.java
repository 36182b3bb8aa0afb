package com.obrevo.utils.prototol;

/**
 * Start/resume/pause/stop of the game activity, relayed by GameActivityLifecycleObserver.
 */
public interface GameActivityLifeCycleProtocol {
    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
