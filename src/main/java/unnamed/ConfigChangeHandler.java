/*
 * Contract for deciding, from a new Configuration and display options, whether to reload, and for
 * applying a configuration change to a list of item slots.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

public interface ConfigChangeHandler {
    boolean shouldReload(Configuration configuration, DisplayOptions taskDescription, boolean z);

    boolean handleConfigChange(Configuration configuration, DisplayOptions taskDescription, boolean z, List<ItemSlot> wallpaperTask);
}
