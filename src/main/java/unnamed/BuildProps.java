package unnamed;

/**
 * Reads the device's build properties for DeviceInfo3.
 */
public class BuildProps {

    /**
     * The property's value, or an empty string when it is unset or cannot be read.
     */
    public static String getProperty(String name) {
        return SystemPropertyUtils.getSystemProperty(name, "");
    }

    /**
     * The build's id (ro.build.id).
     */
    public static String getBuildId() {
        return getProperty("ro.build.id");
    }
}
