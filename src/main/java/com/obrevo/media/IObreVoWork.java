package com.obrevo.media;

/**
 * A piece of codec work run on the codec task's thread.
 */
public interface IObreVoWork {
    void WorkThread();
}
