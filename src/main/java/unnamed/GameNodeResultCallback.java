package unnamed;

/**
 * Answer of the new-CDN game-node request at url: the body is decrypted and parsed by the tester,
 * a failure (after the backup address) goes to its controller.
 */
public final class GameNodeResultCallback implements NodeRequestListener {
    private final GameNodeSpeedTester tester;
    private final String url;

    public GameNodeResultCallback(GameNodeSpeedTester tester, String url) {
        this.tester = tester;
        this.url = url;
    }

    @Override
    public void onSuccess(String body) {
        GameNodeSpeedTester.handleNodeResult(tester, url, body, false);
    }

    @Override
    public void onError(int code, String msg) {
        // The last saved answer for this instance and game stands in when both addresses fail.
        String cached = tester.storage == null ? null : tester.storage.getString(tester.cacheKey, "");
        if (cached != null && !cached.isEmpty()) {
            GameNodeSpeedTester.handleNodeResult(tester, url, cached, true);
        } else {
            tester.controller.onFailure(code, msg);
        }
    }
}
