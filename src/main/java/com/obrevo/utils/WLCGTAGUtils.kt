/*
 * Builds log tags by joining a fixed category prefix and a caller key with a colon. For example,
 * `buildMediaLogTAG("Player")` gives "Media:Player".
 */
package com.obrevo.utils

import androidx.annotation.Keep

/**
 *
 * description : 用于记录游戏日志，此处进行tag分组，方便排查
 */
@Keep
object WLCGTAGUtils {

    /**
     * Because this prefix is empty, `buildLogTAG("X")` yields ":X", with a leading colon.
     */
    private const val TAG_COMMON = ""

    private const val TAG_GAME_LIBRARY = "Lib"
    private const val TAG_APP = "App"
    private const val TAG_GAME_PLUGIN = "Plug"
    private const val TAG_WLCG = "WLCG"
    private const val TAG_HTTP = "Http"
    private const val TAG_MEDIA = "Media"
    private const val TAG_STORAGE = "Store"

    fun buildLogTAG(key: String) = "$TAG_COMMON:$key"
    fun buildAPPLogTAG(key: String) = "$TAG_APP:$key"
    fun buildGameSdkLogTAG(key: String) = "$TAG_GAME_LIBRARY:$key"
    fun buildPluginLogTAG(key: String) = "$TAG_GAME_PLUGIN:$key"
    fun buildWLCGLogTAG(key: String) = "$TAG_WLCG:$key"
    /**
     * The only builder that takes a nullable key. A null key is interpolated as text, giving
     * "Http:null".
     */
    fun buildHttpLogTAG(key: String?) = "$TAG_HTTP:$key"
    fun buildMediaLogTAG(key: String) = "$TAG_MEDIA:$key"
    fun buildStorageLogTAG(key: String) = "$TAG_STORAGE:$key"
    /**
     * Computed once at object initialization, with the value ":Deprecated".
     */
    val TAG_DEPRECATED = buildLogTAG("Deprecated")
}
