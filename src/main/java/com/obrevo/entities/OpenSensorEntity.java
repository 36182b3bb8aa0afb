/*
 * Holds a sensor request and lazily converts its type through a lookup map.
 */
package com.obrevo.entities;

import com.obrevo.solid.entity.constant.WLCGSensorConstant;

public class OpenSensorEntity {
	public boolean enable;
	public int type;
	public int delayUs;
	public int convertSensorType = 0;

	public int getConvertSensorType() {
		if (type == -1024) {// 特殊类型，不走转换
			return type;
		}
		// Zero means not yet looked up; an unmapped type caches -1, and later changes to type are
		// ignored once a value is cached.
		if (convertSensorType == 0) {
			Integer value = WLCGSensorConstant.wlSensorTypeConvert2SensorTypeMap.get(type);
			if (value != null) {
				convertSensorType = value;
			} else {
				convertSensorType = -1;
			}
		}
		return convertSensorType;
	}
}
