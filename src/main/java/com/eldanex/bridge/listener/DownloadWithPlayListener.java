package com.eldanex.bridge.listener;

/**
 * Download-while-playing: the SDK tells the app how fast (bytes per second) a download may run
 * beside the game stream; 0 asks it to pause, -1 lifts the limit.
 */
public interface DownloadWithPlayListener {
    void suggestSpeed(long limitBandwidth);
}
