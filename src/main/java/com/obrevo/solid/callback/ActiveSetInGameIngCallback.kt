/*
 * Receives in-game active-set events as an ActiveSetInGameingEnum type with a JSONObject payload.
 */
package com.obrevo.solid.callback

import com.obrevo.solid.entity.ActiveSetInGameingEnum

import org.json.JSONObject

interface ActiveSetInGameIngCallback {
    fun callback(type:ActiveSetInGameingEnum,jsonObject: JSONObject)
}
