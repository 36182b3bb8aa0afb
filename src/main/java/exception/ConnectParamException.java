package exception;

import com.eldanex.bridge.entity.ConnectTypeEnum;

/**
 * The start parameters lack what a connection to the game server needs: its address, port, token
 * or transport. The values found are kept for the error report.
 */
public class ConnectParamException extends Exception {
    public final String gsIp;
    public final int connectPort;
    public final String connectToken;
    public final ConnectTypeEnum connectType;

    public ConnectParamException(String gsIp, int connectPort, String connectToken, ConnectTypeEnum connectType) {
        super("connect param missing: gsIp=" + gsIp + " port=" + connectPort + " token=" + connectToken + " type=" + connectType);
        this.gsIp = gsIp;
        this.connectPort = connectPort;
        this.connectToken = connectToken;
        this.connectType = connectType;
    }
}
