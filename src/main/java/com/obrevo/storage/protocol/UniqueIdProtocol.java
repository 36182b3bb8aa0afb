package com.obrevo.storage.protocol;

import android.content.Context;

import com.eldanex.bridge.listener.GetUniqueIdListener;

/**
 * Gives the device's unique id to the listener.
 */
public interface UniqueIdProtocol {
    void get(Context context, GetUniqueIdListener listener);
}
