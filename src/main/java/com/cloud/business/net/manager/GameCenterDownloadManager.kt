/*
 * Relays game cid cache calls to an optional GameCidCache delegate, reached through one lazily
 * created instance. Each override logs its call and its arguments. It forwards the call only when
 * delegate is non-null, and it catches and prints any Exception, so a failing delegate does not
 * reach callers. The download, update, requestDownload and status methods are aliases that route
 * to saveGameCid or getGameCid, so they get the same logging and fallback.
 */
package com.cloud.business.net.manager

import android.content.Context
import unnamed.GameCidCache
import unnamed.Logger

class GameCenterDownloadManager private constructor() : GameCidCache {
    private var delegate: GameCidCache? = null

    override fun saveGameCid(gameId: String, cid: String) {
        Logger.d(">>>> startDownload")
        logMessage(">>>> startDownload: gameId-$gameId , cid-$cid")
        try {
            // Kotlin does not smart-cast a mutable property, so the explicit cast below is needed
            // after this check. If the cast throws, the catch block handles it.
            if (delegate != null) {
                (delegate as GameCidCache).saveGameCid(gameId, cid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getGameCid(gameId: String, cid: String): String {
        // Returns "" in three cases: there is no delegate, the delegate answers null, or the
        // delegate throws.
        var result = ""
        logMessage(">>>> queryDownloadStatus: gameId-$gameId , cid-$cid")
        try {
            if (delegate != null) {
                val cache = (delegate as GameCidCache).getGameCid(gameId, cid)
                if (cache != null) {
                    result = cache
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun reportGameCid(gameId: String, cid: String) {
        logMessage(">>>> pauseDownload: gameId-$gameId , cid-$cid")
        try {
            if (delegate != null) {
                (delegate as GameCidCache).reportGameCid(gameId, cid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeGameCid(gameId: String, cid: String) {
        logMessage(">>>> continueDownload: gameId-$gameId , cid-$cid")
        try {
            if (delegate != null) {
                (delegate as GameCidCache).removeGameCid(gameId, cid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The Game Center's download calls under the names callers use; cid is the channel id the
    // download is credited to.
    fun download(gameId: String, cid: String) = saveGameCid(gameId, cid)

    /**
     * An update downloads the game's newer version.
     */
    fun update(gameId: String, cid: String) = saveGameCid(gameId, cid)

    fun requestDownload(gameId: String, cid: String) = saveGameCid(gameId, cid)

    fun queryStatus(gameId: String, cid: String): String = getGameCid(gameId, cid)

    /**
     * The status under the current launch channel.
     */
    fun queryDownloadStatus(gameId: String, context: Context?): String =
        getGameCid(gameId, AppGlobal.getInstance().launchChannelId)

    /**
     * This alias passes context through to queryDownloadStatus, which looks up the status under
     * AppGlobal's launchChannelId, not a cid from the caller.
     */
    fun getDownloadStatus(gameId: String, context: Context?): String = queryDownloadStatus(gameId, context)

    private fun logMessage(message: String?) {
        Logger.tag("GC_Download");
        Logger.d(message);
    }

    companion object {
        /**
         * SYNCHRONIZED means that callers racing on first use still construct only one manager.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameCenterDownloadManager() }

        val instance: GameCenterDownloadManager
            @JvmName("instanceValue") get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): GameCenterDownloadManager = instanceLazy.value
    }
}
