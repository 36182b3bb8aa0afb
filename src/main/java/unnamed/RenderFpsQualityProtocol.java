package unnamed;

/**
 * Checks the render frame rate (RenderFpsQualityChecker), registered under this key; callers cast it.
 */
public interface RenderFpsQualityProtocol {
}
