package plugin.core.base.error;

/**
 * A failed plugin install step; exceptionId tells which step (-100 apk, -101 so, -102 dex, ...).
 */
public class PluginException extends Exception {
    public int exceptionId;

    public PluginException(int exceptionId, Exception cause) {
        super(cause);
        this.exceptionId = exceptionId;
    }

    public PluginException(int exceptionId, String message, Exception cause) {
        super(message, cause);
        this.exceptionId = exceptionId;
    }
}
