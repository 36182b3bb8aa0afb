package unnamed;

import com.eldanex.wlcg_catchcrash.CrashCatchFactory;

public final class CrashCatchHolder {
    public static final CrashCatchFactory INSTANCE = new CrashCatchFactory();

    public final CrashCatchFactory factory;

    public CrashCatchHolder(CrashCatchFactory factory) {
        this.factory = factory;
    }
}
