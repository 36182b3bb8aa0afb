package unnamed;

/**
 * The crash library's start parameters (stand-in, read and filled in by evdato.CrashInitializer):
 * which handlers to start, the app version and log directory (empty: the app's files directory plus
 * "/tombstones"), the ANR settings and the Java crash callback.
 */
public final class InitParameters {
    public String appVersion;
    public String logDir;
    public boolean enableJavaCrashHandler = true;
    public CrashCallback javaCallback;
    public boolean enableNativeCrashHandler;
    public int nativeCrashOption;
    public boolean enableAnrHandler;
    public int anrMode;
    public boolean anrCheckProcessState = true;
    public long anrTraceTimeout = 20000L;
    public int anrOption;
}
