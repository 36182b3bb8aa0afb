/*
 * Contract for a value that is adjusted to a Configuration, given display options and multi-window
 * mode, and later restored.
 */
package unnamed;

import android.content.res.Configuration;

public interface ConfigurationHandler<T> {

    T getValue();

    void applyConfiguration(Configuration config, DisplayOptions displayOptions,
                           boolean isInMultiWindowMode);

    void restoreConfiguration(Configuration config, DisplayOptions displayOptions,
                             boolean isInMultiWindowMode);
}
