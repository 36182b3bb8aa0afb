package unnamed;

/**
 * The crash SDK's switch-config fetcher, registered by the crash factory.
 */
public interface CrashSdkConfigProtocol {
}
