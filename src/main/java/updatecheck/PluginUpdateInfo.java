package updatecheck;

/**
 * A plugin's view of the host's answer to its update request.
 */
public class PluginUpdateInfo {
    public int result;
    public long version;
    public String note;
}
