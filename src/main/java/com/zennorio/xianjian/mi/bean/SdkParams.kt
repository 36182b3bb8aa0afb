/*
 * Bundles game, vendor and user IDs with optional custom data.
 */
package com.zennorio.xianjian.mi.bean

data class SdkParams(
	val gameId: String = "",
	val vendorId: Int = 0,
	val customData: CustomData?,
	val userId: String = ""
)
