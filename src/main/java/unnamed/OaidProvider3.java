/*
 * Returns the device's OAID from OaidHelper, or null when the context is null or OaidHelper
 * reports no support.
 */
package unnamed;

import android.content.Context;

public class OaidProvider3 implements ContextStringProvider {

    @Override
    public String getName(Context context) {
        if(context == null) {
            return null;
        }

        boolean supported = OaidHelper.isSupported();
        // The support check is logged whatever its result.
        OaidLogger.log("getOAID", "isSupported", supported);

        if(!supported) {
            return null;
        }

        return OaidHelper.getOaid(context);
    }
}
