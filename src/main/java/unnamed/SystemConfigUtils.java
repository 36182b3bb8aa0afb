/*
 * Returns a named config value from PreferenceReader, falling back to PathBuilder.build on
 * .SystemConfig plus the name when that read throws or is empty.
 */
package unnamed;

import java.io.File;

public final class SystemConfigUtils {

    public static String readConfig(final String configName) {
        String properties = "";
        try {
            // Any Throwable is swallowed, which leaves the empty default so the fallback runs.
            properties = PreferenceReader.read(configName);
        } catch (Throwable ignored) {
        }
        if (TextChecks.isEmpty(properties)) {
            final var path = ".SystemConfig" + File.separator + configName;
            properties = PathBuilder.build(path);
        }
        return properties;
    }

}
