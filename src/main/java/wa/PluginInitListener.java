package wa;

import com.calbetra.agileplugin.InstallProgress;

/**
 * Told how installing a plugin ended: installed, failed, or paused at the requested stage.
 */
public interface PluginInitListener {
    void onInitSuccess(InstallProgress result);

    void onInitFailure(InstallProgress result);

    void onInitSuspend(InstallProgress result);
}
