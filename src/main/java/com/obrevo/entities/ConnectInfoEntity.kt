/*
 * Mutable holder for one connection's address, port, token, connect type and line type.
 */
package com.obrevo.entities

import com.eldanex.bridge.entity.ConnectTypeEnum

class ConnectInfoEntity(
    var ip: String,
    var port: Int,
    var token: String,
    var connectTypeEnum: ConnectTypeEnum,
    var lineType: String = ""
)
