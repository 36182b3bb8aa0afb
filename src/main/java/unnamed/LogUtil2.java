/*
 * Writes a debug log with endStr as the tag and logHeader followed by frameRate as the message.
 */
package unnamed;

import com.obrevo.utils.log.WLLog;

public abstract class LogUtil2 {
    public static void log(String logHeader, int frameRate, String endStr) {
        WLLog.d(endStr, logHeader.concat(frameRate+""));
    }
}
