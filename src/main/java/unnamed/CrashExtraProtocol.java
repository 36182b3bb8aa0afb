package unnamed;

/**
 * The crash SDK's crash-file uploader, registered by the crash factory.
 */
public interface CrashExtraProtocol {
}
