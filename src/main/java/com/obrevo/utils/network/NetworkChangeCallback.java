package com.obrevo.utils.network;

import com.obrevo.entities.NetworkTypeEnum;

/**
 * Told when the active network's type changes (registered through NetworkFactory).
 */
public interface NetworkChangeCallback {
    void networkChange(NetworkTypeEnum oldType, NetworkTypeEnum newType);
}
