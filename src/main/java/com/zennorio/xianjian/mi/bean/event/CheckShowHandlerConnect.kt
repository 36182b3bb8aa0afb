/*
 * Empty class with no fields, so its instances carry no data.
 */
package com.zennorio.xianjian.mi.bean.event

class CheckShowHandlerConnect {
}
