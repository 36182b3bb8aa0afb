package com.obrevo.wechat;

import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkChangeCallback;

/**
 * On every network change the factor looks up the Wi-Fi name again, since the pairing QR code
 * carries it.
 */
public final class NetworkChangeCallback2 implements NetworkChangeCallback {
    public final ObreVoWechatFactor factor;

    public NetworkChangeCallback2(ObreVoWechatFactor factor) {
        this.factor = factor;
    }

    @Override
    public void networkChange(NetworkTypeEnum oldType, NetworkTypeEnum newType) {
        WLLog.d(ObreVoWechatFactor.TAG, "networkChange " + oldType + " -> " + newType);
        factor.getWifiSSID();
    }
}
