package unnamed

/**
 * Outcome of one game-node list request: records its time, then hands the node lines (or the
 * failure) to the fetcher's result handler.
 */
class GameNodeFetchResult(private val fetcher: GameNodeFetcher) {

    fun onSuccess(lines: String) {
        GameNodeFetcher.fetchNodes(fetcher, true)
        fetcher.callback.onSuccess(fetcher.params, lines)
    }

    fun onFailure(code: Int, msg: String) {
        GameNodeFetcher.fetchNodes(fetcher, false)
        fetcher.callback.onError(fetcher.params, code, msg)
    }
}
