package com.obrevo.utils.network;

import com.obrevo.entities.NetworkTypeEnum;

/**
 * Told when the network type changes, with the reason.
 */
public interface NetworkTypeUpdateListener {
    void onUpdate(NetworkTypeEnum networkTypeEnum, String reason);
}
