package unnamed;

/**
 * The crash SDK's PaaS initializer, registered by the crash factory.
 */
public interface CrashInitializerBase {
}
