package unnamed;

import com.valletro.upgrade.aphrodite.upgrade.UpdateResult;

/**
 * The upgrade SDK's listener (UpgradeTool.Builder.setUpgradeListener): the outcome of an upgrade
 * check, and the user closing a forced upgrade.
 */
public interface DownloadCallback {
    void onClose();

    /**
     * code is one of UpdateCodes: NO_UPGRADE when the installed version is the newest, CANCEL when
     * the user cancelled, any other code an error.
     */
    void onUpgradeFailed(int code, String errorMessage);

    void onUpgradeSuccess(boolean hasDownLoad, UpdateResult result);
}
