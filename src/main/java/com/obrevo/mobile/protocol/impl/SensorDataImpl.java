/*
 * Forwards a sensor sample to the remote session while the game is running, encoded with the
 * rotation from getWindowRotation. Types 2 and 3 use the ProtoBufUtilsV2 encoder and others use
 * ProtoBufUtils. Sensor type 61 goes through the general input call, and every other type through
 * the sensor input call.
 */
package com.obrevo.mobile.protocol.impl;

import com.obrevo.game.utils.ProtoBufUtils;
import com.obrevo.game.utils.ProtoBufUtilsV2;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.protocol.SensorDataProtocol;

public class SensorDataImpl implements SensorDataProtocol {

  @Override
  public void send(GameSuperClass gameSuperClass, int sensorType, int x, int y, int z) {
    if (!GameSuperClass.isRunning) {
      return;
    }
    // Any exception while encoding or sending is printed and the sample is dropped.
    try {
      int sdpType = GameSuperClass.getSdpType();
      if (sdpType == 2 || sdpType == 3) {
        byte[] bytes = ProtoBufUtilsV2.getInstance().setOnGyroscope(
          gameSuperClass.getWindowRotation(), sensorType, x, y, z);

        if (sensorType == 61) {
          gameSuperClass.InputV2Abs(bytes, bytes.length);
        } else {
          gameSuperClass.InputSensorV2Abs(bytes, bytes.length);
        }
      } else {
        byte[] bytes = ProtoBufUtils.getInstance().setOnGyroscope(
          gameSuperClass.getWindowRotation(), sensorType, x, y, z);
        if (sensorType == 61) {
          gameSuperClass.InputAbs(bytes, bytes.length);
        } else {
          gameSuperClass.InputSensorAbs(bytes, bytes.length);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
