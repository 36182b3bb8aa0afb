/*
 * Holds one CrashCatchFactory, fixed at construction, in a public final field that callers read
 * directly.
 */
package unnamed;

import com.eldanex.wlcg_catchcrash.CrashCatchFactory;

public final class CrashCatchHolder {
    public final CrashCatchFactory factory;

    public CrashCatchHolder(CrashCatchFactory factory) {
        this.factory = factory;
    }
}
