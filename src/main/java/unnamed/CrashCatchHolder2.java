package unnamed;

import com.eldanex.wlcg_catchcrash.CrashCatchFactory;

/**
 * The type Crash catch holder.
 */
public abstract class CrashCatchHolder2 {
    /**
     * 崩溃捕获工厂类
     */
    public static final CrashCatchFactory crashCatchFactory = new CrashCatchFactory();
}
