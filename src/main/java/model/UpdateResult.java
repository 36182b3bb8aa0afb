package model;

/**
 * Outcome of a plugin update check: code 1 a new version is in place, 0 none, -1 failed, -2 not checked.
 */
public class UpdateResult {
    public String pluginName;
    public int code;
    /** The new version, when code is 1. */
    public String version;
    public String note;
    /** The plugin was already installed (or paused) when the update came, so it takes effect on a later install. */
    public boolean waitInstall;
    public int errorCode;
    public Exception error;

    public UpdateResult(String pluginName, int code) {
        this.pluginName = pluginName;
        this.code = code;
    }

    public UpdateResult(String pluginName, int code, int errorCode, Exception error) {
        this(pluginName, code);
        this.errorCode = errorCode;
        this.error = error;
    }
}
