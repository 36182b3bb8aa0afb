package unnamed;

/**
 * A view (or its helper) whose background can switch to a blur. Implementers override the calls
 * they act on.
 */
public interface BlurSupport {

    default void setSupportBlur(boolean supportBlur) {
    }

    default void setEnableBlur(boolean enableBlur) {
    }

    default void applyBlur(boolean enableBlur) {
    }
}
