package unnamed;

/**
 * The network the reports describe: whether one is available and the name of its type, kept up
 * to date by NetworkChangeHandler.
 */
public class IspState {
    public volatile boolean networkAvailable = true;
    public volatile String networkType = "";

    public void updateNetworkType(String type) {
        networkAvailable = true;
        networkType = type;
    }
}
