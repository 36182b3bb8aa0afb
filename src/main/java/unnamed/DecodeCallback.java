package unnamed;

/**
 * Where a video decoder reports to: the game session that owns it.
 * Callers cast it to the class they need.
 */
public interface DecodeCallback {
}
