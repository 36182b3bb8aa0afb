package app.common.ui.immerse.helper;

/**
 * The height an immersive layout is to take, and whether it applies.
 */
public final class ImmerseMeasure {

    private final boolean enabled;
    private final int height;

    public ImmerseMeasure(boolean enabled, int height) {
        this.enabled = enabled;
        this.height = height;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getHeight() {
        return height;
    }
}
