package unnamed;

/**
 * The crash SDK's duplicate-crash handler, registered by the crash factory.
 */
public interface CrashHandlerProtocol {
}
