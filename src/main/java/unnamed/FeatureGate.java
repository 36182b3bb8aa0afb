/*
 * Static shortcut reporting whether FeatureFlags marks the feature enabled.
 */
package unnamed;

public class FeatureGate {

    public static boolean isFeatureEnabled() {
        return FeatureFlags.isEnabled();
    }
}
