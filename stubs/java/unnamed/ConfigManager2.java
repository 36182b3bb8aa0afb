package unnamed;

// Stand-in for the upgrade SDK's settings holder (the maker's self-update library, outside code):
// whether a confirmed update downloads in the background instead of inside the dialog. This
// machine has no background downloader, so it stays false.

public class ConfigManager2 {

    private static final ConfigManager2 INSTANCE = new ConfigManager2();

    public boolean backgroundUpdate = false;

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }
}
