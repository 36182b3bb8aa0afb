package com.obrevo.utils.network;

import com.obrevo.entities.NetworkTypeEnum;

/**
 * Told by NetworkFactory when the network type changes from oldType to newType.
 */
public interface NetworkChangeCallback {
    void networkChange(NetworkTypeEnum oldType, NetworkTypeEnum newType);
}
