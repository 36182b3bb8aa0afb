/*
 * Rate-limits reports of protobuf serialization failures: each failure kind, keyed by its
 * description, is reported at most once per 15 seconds.
 */
package com.obrevo.protocol.impl;

import com.obrevo.mobile.entity.ProtobufSerializeEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.HashMap;

import unnamed.ProtobufReportChecker;

public class CanReportProSerializeFailImpl implements ProtobufReportChecker {

  private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportProSeriaFail");

  private HashMap<String, Long> mHashMap = new HashMap<>();

  @Override
  public boolean canReport(ProtobufSerializeEnum protobufSerializeEnum) {

    final long currentTimeMillis = System.currentTimeMillis();

    Long time = mHashMap.get(protobufSerializeEnum.getDesc());
    // Example: after a report at t=0, a call at 15,000 ms is refused; one at 15,001 ms is allowed
    // and restarts the window. A refused call leaves the stored time unchanged.
    if (time == null || currentTimeMillis - time > 15_000L) {
      mHashMap.put(protobufSerializeEnum.getDesc(), currentTimeMillis);

      return true;
    }

    WLLog.e(TAG, protobufSerializeEnum.getDesc() + " can not Report,currentTimeMillis=" + currentTimeMillis + ",time=" + time);

    return false;
  }
}
