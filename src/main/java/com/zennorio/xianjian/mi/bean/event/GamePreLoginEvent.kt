/*
 * Carries a required gameId, with fromPage defaulting to empty and isPcGame to false.
 */
package com.zennorio.xianjian.mi.bean.event

class GamePreLoginEvent(val gameId:String, val fromPage: String = "",val isPcGame: Boolean = false)
