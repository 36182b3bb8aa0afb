/*
 * Stand-in for the virtual-control library's shared state (outside code): whether a layout has
 * been received for the current game. The app resets it when a game session ends.
 */
package com.wl_times.virtual_control;

public final class VCLiveData {

    public static final VCLiveData INSTANCE = new VCLiveData();

    private volatile Object currentConfig;

    private VCLiveData() {
    }

    public void reset() {
        currentConfig = null;
    }
}
