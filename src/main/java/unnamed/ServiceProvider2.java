package unnamed;

/**
 * Receives the phone's broadcasts (ringer mode) for the start service; callers cast it to
 * StartServiceHolder.
 */
public interface ServiceProvider2 {
}
