/*
 * Contract for saving, reading, reporting and removing a cid by game id; each method also takes a
 * cid.
 */
package unnamed

interface GameCidCache {

    fun saveGameCid(gameId: String, cid: String)

    fun getGameCid(gameId: String, cid: String): String

    fun reportGameCid(gameId: String, cid: String)

    fun removeGameCid(gameId: String, cid: String)
}
