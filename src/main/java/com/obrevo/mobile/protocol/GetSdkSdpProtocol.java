package com.obrevo.mobile.protocol;

import android.app.Activity;

import com.obrevo.mobile.entity.SdpBridgeInfo;

public interface GetSdkSdpProtocol {

    /**
     * The SDP JSON sent with AUTH_V2 and in a local start's sdkInfo.
     */
    String getSdkSdpInfo(Activity activity);

    /**
     * The held bridge values (user, token, player, codec, IME mode) the next SDP is built from.
     */
    SdpBridgeInfo getSdpBridgeInfo();

    void updateSdpBridgeInfo(SdpBridgeInfo sdpBridgeInfo);
}
