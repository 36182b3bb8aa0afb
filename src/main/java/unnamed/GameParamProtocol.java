package unnamed;

import com.eldanex.bridge.listener.WLCGListener;

/**
 * Parses the signed start message into the session's start parameters.
 */
public interface GameParamProtocol {
    boolean parseStartParams(WLCGListener listener, String data, String appUserId);
}
