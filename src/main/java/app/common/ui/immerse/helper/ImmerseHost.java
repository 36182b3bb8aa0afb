package app.common.ui.immerse.helper;

/**
 * A layout whose padding an {@link ImmerseDelegate} manages: the delegate sets the real padding
 * through applyPadding.
 */
public interface ImmerseHost {

    void applyPadding(int left, int top, int right, int bottom);
}
