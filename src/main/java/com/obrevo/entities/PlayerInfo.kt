/*
 * Open base class holding a player's fixed account and player ids and a mutable role that defaults
 * to 0.
 */
package com.obrevo.entities

open class PlayerInfo(
    val accountId: String,  //用户id
    val playerId: String,
    var playerRole: Int = 0
)
