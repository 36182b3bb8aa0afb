/*
 * Three message severities, each carrying its uppercase name as `type`.
 */
package com.obrevo.solid.entity._enum

enum class MsgTypeEnum(val type: String) {
    INFO("INFO"),
    ERROR("ERROR"),
    WARN("WARN")
}
