package unnamed

/**
 * Download progress of the game's native package, posted on RxBus under "game_download_progress"
 * (market) and "gc_game_download_progress" (Game Center). status is one of "Downloading",
 * "Installing", "Success" or "DownloadPause".
 */
data class GameDownloadProgressEvent(val progress: Int, val packageName: String?, val status: String?)
