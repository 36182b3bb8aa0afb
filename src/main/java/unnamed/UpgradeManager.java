package unnamed;

// Stand-in for the upgrade SDK's UpgradeManager (the maker's upgrade service client, whose server
// cannot be had here). It knows no release besides the installed one, so every check ends, on the
// SDK's worker thread, with DownloadCallback.onUpgradeFailed(UpdateCodes.NO_UPGRADE, ...).

import android.content.Context;

public class UpgradeManager {

    /**
     * Checks for a newer version for the account fuid and reports to the listener UpgradeTool was
     * set up with.
     */
    public void checkUpgrade(Context context, String fuid) {
        final UpgradeTool tool = UpgradeTool.getInstance();
        ThreadRunner.execute(() -> {
            DownloadCallback listener = tool.getUpgradeListener();
            if (listener != null) {
                listener.onUpgradeFailed(UpdateCodes.NO_UPGRADE,
                        "no release newer than " + tool.getVersionName() + " (" + tool.getVersionCode() + ")");
            }
        });
    }
}
