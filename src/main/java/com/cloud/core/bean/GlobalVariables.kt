/*
 * Mutable holder of string fields, each defaulting to empty so an instance can be built without
 * arguments.
 */
package com.cloud.core.bean

data class GlobalVariables(
    var fromApp: String = "",
    var clientIp: String = "",
    var deviceType: String = "",
    var guideChannelId: String = "",
    var cloudChannelId: String = "",
    var globalId: String = "",
    var bestNodeId: String = "",
    var sessionId: String = "",
    var vendorId: String = ""
)
