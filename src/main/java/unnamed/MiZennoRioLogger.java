/*
 * Filters log calls down to a fixed set of tags and forwards each accepted message to the shared
 * RTLoggerManager instance under one of two stream names; level and priority play no part in
 * either decision.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.common.track.RTLoggerManager;

/**
 * Only three tags are enabled, whatever the level. "CLOUD_CORE_LIB" output is merged into the
 * "MiZennoRio_Load" stream.
 */
public class MiZennoRioLogger extends Logger.LogAdapter {
    @Override
    public boolean isEnabled(@Nullable String tag, int level) {
        return "CLOUD_CORE_LIB".equals(tag) || "MiZennoRio_Load".equals(tag) || "MiZennoRio_Run".equals(tag);
    }

    @Override
    public void log(int priority, String tag, @NonNull String message, Throwable throwable) {
        // Only the message text is forwarded; the throwable is dropped.
        if ("CLOUD_CORE_LIB".equals(tag) || "MiZennoRio_Load".equals(tag)) {
            RTLoggerManager.Companion.getInstance().log("MiZennoRio_Load", message);
        }
        if ("MiZennoRio_Run".equals(tag)) {
            RTLoggerManager.Companion.getInstance().log("MiZennoRio_Run", message);
        }
    }
}
