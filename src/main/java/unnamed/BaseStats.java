package unnamed;

/**
 * Common base of the plain statistics records (play, session, timing and byte counts).
 */
public abstract class BaseStats {
}
