/*
 * Reports whether the lowercased Build.MODEL contains any of five fixed substrings, so "CM201-2"
 * and "cm201-2" both match.
 */
package unnamed;

import android.os.Build;

public abstract class DeviceModelUtils {
    public static final boolean isProblematicModel() {
        String model = Build.MODEL.toLowerCase();
        return model.contains("cm201") || model.contains("hg680") || model.contains("hm201") || model.contains("m301h")
                || model.contains("r3300");
    }
}
