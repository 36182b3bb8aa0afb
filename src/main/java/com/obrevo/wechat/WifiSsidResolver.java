/*
 * Reads the current Wi-Fi SSID and stores it URL-encoded in the factor's mWifiSSID. It substitutes
 * "<unknown ssid>" when there is no context, Wi-Fi service, connection info or name.
 */
package com.obrevo.wechat;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;

import java.net.URLEncoder;

public final class WifiSsidResolver implements Runnable {
    public final ObreVoWechatFactor factor;

    @Override
    public void run() {
        String ssid;
        WLLog.d(ObreVoWechatFactor.TAG, "getWifiSSID");
        if (this.factor.mContext == null) {
            ssid = "<unknown ssid>";
        } else {
            WifiInfo wifiInfo = null;
            WifiManager wifiManager = (WifiManager) this.factor.mContext.getSystemService("wifi");
            if (wifiManager != null) {
                wifiInfo = wifiManager.getConnectionInfo();
            }
            if (wifiInfo != null) {
                ssid = wifiInfo.getSSID();
            } else {
                ssid = "<unknown ssid>";
            }
        }
        if (TextUtils.isEmpty(ssid)) {
            ssid = "<unknown ssid>";
        }
        try {
            // URLEncoder turns spaces into "+", which is replaced here with "%20", so a name of My
            // Net becomes My%20Net. If encoding throws, an AES-encrypted form from WLCGSignUtils
            // is stored instead.
            this.factor.mWifiSSID = URLEncoder.encode(ssid, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            e.printStackTrace();
            this.factor.mWifiSSID = WLCGSignUtils.encryptByAES(ssid, "AES_KEY_PLACEHOLDER", 8, 0);
        }
    }

    public WifiSsidResolver(ObreVoWechatFactor obreVoWechatFactor) {
        this.factor = obreVoWechatFactor;
    }
}
