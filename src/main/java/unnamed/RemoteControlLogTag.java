/*
 * Holds the log tag used for remote-control input and implements InputService without declaring
 * members of its own.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;

public final class RemoteControlLogTag implements InputService {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("RemoteControll");


}
