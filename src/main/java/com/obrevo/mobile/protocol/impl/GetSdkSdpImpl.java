/*
 * Builds the session-description JSON that is reported to the native bridge and returned to the
 * caller. Device, build, screen and feature fields of an SDPEntity are filled on the first call
 * and kept. Codec, input-method mode, network type, user id and token are copied in from the held
 * SdpBridgeInfo on every call. updateSdpBridgeInfo must therefore run before getSdkSdpInfo for new
 * values to appear in the output.
 */
package com.obrevo.mobile.protocol.impl;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;

import com.obrevo.mobile.entity.SDPEntity;
import com.obrevo.mobile.entity.SdpBridgeInfo;
import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameBridge;

public class GetSdkSdpImpl implements GetSdkSdpProtocol {
  private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GetSdkSdp");
  private SDPEntity mSDPEntity;
  /**
   * This instance is never replaced: updateSdpBridgeInfo copies fields into it, so a reference
   * taken from getSdpBridgeInfo sees later updates.
   */
  private SdpBridgeInfo mSdpBridgeInfo = new SdpBridgeInfo();

  @Override
  public String getSdkSdpInfo(Activity activity) {
    // Static device facts are filled only while the entity is null, so they are computed once per
    // instance and reused by later calls.
    if (mSDPEntity == null) {
      mSDPEntity = new SDPEntity();
      StringBuffer buffer = new StringBuffer();
      // A fixed build label made of three hyphen-joined parts.
      buffer.append("Main").append("-").append("5.5.1").append("-").append("20240826_20.50.01");
      SDPEntity.Local local = mSDPEntity.getLocal();
      local.setT("Android" + "-" + WLCGDeviceUtil.INSTANCE.getDeviceType(activity));
      local.setV(buffer.toString());
      local.setOs(Build.VERSION.SDK_INT + "");
      local.setDpi(WLCGScreenUtils.getDensityDpi(activity) + "");
      Point point = WLCGScreenUtils.getScreenDefaultSize(activity);
      local.setScreen_width(point.x);
      local.setScreen_height(point.y);
      SDPEntity.Function function = mSDPEntity.getFunction();
      function.setTr_file_pb(1);
      function.setTr_json_pb(1);
      List<Integer> list = new ArrayList<>();
      list.add(1);
      list.add(2);
      list.add(3);
      // The supported input versions 1, 2 and 3 are stored as a serialized string, not as a list
      // field.
      function.setInput_ver(GsonUtils.toJSONString(list));
    }
    // The fields below are refreshed on each call, so every report carries the latest bridge info
    // and the current network type.
    SDPEntity.Local local = mSDPEntity.getLocal();
    local.setDecode(mSdpBridgeInfo.codecType);
    local.setImeMode(mSdpBridgeInfo.imeMode);
    SDPEntity.Net net = mSDPEntity.getNet();
    net.setT(String.valueOf(NetworkFactory.getInstance().getActivityNetworkType().reportValue));
    SDPEntity.User user = mSDPEntity.getUser();
    user.setU(mSdpBridgeInfo.userId);
    user.setT(mSdpBridgeInfo.token);
    String sdpJson = GsonUtils.toJSONString(mSDPEntity);
    WLLog.d(TAG, "sdpJson--->" + sdpJson);
    GameBridge.reportSDKInfo(6630, sdpJson);
    return sdpJson;
  }

  @Override
  public SdpBridgeInfo getSdpBridgeInfo() {
    return mSdpBridgeInfo;
  }

  @Override
  public void updateSdpBridgeInfo(SdpBridgeInfo sdpBridgeInfo) {
    WLLog.d(TAG, "updateSdpBridgeInfo--->" + GsonUtils.toJSONString(sdpBridgeInfo));
    mSdpBridgeInfo.userId = sdpBridgeInfo.userId;
    mSdpBridgeInfo.token = sdpBridgeInfo.token;
    mSdpBridgeInfo.codecType = sdpBridgeInfo.codecType;
    mSdpBridgeInfo.imeMode = sdpBridgeInfo.imeMode;
  }
}
