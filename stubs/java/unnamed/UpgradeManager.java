package unnamed;

// Stand-in for the upgrade SDK's UpgradeManager (the maker's upgrade service client, whose server
// cannot be had here). It knows no release besides the installed one, so every check ends, on the
// SDK's worker thread, with DownloadCallback.onUpgradeFailed(UpdateCodes.NO_UPGRADE, ...), unless
// a test's own call to offerRelease has set a newer release: then the check reports that release
// through DownloadCallback.onUpgradeSuccess(false, release), as the service does before any
// download.

import android.content.Context;

import com.valletro.upgrade.aphrodite.upgrade.UpdateResult;

public class UpgradeManager {

    private static volatile UpdateResult offeredRelease;

    /**
     * For tests only: the release the next checks report (null: none newer than the installed one).
     */
    public static void offerRelease(UpdateResult release) {
        offeredRelease = release;
    }

    /**
     * Checks for a newer version for the account fuid and reports to the listener UpgradeTool was
     * set up with.
     */
    public void checkUpgrade(Context context, String fuid) {
        final UpgradeTool tool = UpgradeTool.getInstance();
        final UpdateResult release = offeredRelease;
        ThreadRunner.execute(() -> {
            DownloadCallback listener = tool.getUpgradeListener();
            if (listener == null) {
                return;
            }
            if (release != null && release.getVersionCode() > tool.getVersionCode()) {
                listener.onUpgradeSuccess(false, release);
            } else {
                listener.onUpgradeFailed(UpdateCodes.NO_UPGRADE,
                        "no release newer than " + tool.getVersionName() + " (" + tool.getVersionCode() + ")");
            }
        });
    }
}
