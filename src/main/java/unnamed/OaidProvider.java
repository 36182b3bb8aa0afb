/*
 * Returns the device OAID for a context. It returns null when the context is null or when
 * OaidHelper reports no support, and logs the support check first.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements ContextStringProvider {

    @Override
    public String getName(Context context) {
        if (context == null) {
            return null;
        } else {
            boolean isSupport = OaidHelper.isSupported();

            LogUtils.logBoolean("getOAID", "isSupported", isSupport);

            if (isSupport) {
                return OaidHelper.getOaid(context);
            } else {
                return null;
            }
        }
    }
}
