package com.eldanex.bridge.listener;

/**
 * Told the device's unique id once it is known.
 */
public interface GetUniqueIdListener {
    void getSuccess(String uniqueId);
}
