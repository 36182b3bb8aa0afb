/*
 * Holds a zero default constant; loading the class builds a SocketFactory HTTP log tag.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;

public abstract class SocketFactoryConstants {
	public static final int defaultValue = 0;

	static {
		WLCGTAGUtils.INSTANCE.buildHttpLogTAG("SocketFactory");
	}
}
