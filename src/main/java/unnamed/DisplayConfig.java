/*
 * Exposes both ScreenSize constructors, from DisplayMetrics or from a Configuration, and adds no
 * behavior of its own.
 */
package unnamed;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DisplayConfig extends ScreenSize {
    public DisplayConfig(DisplayMetrics dm) {
        super(dm);
    }

    public DisplayConfig(Configuration cfg) {
        super(cfg);
    }
}
