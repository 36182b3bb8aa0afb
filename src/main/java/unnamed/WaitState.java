package unnamed;

/**
 * Marks a super-resolution library request as in progress; while a request holds one, unzipping
 * clears the old files of the unzip folder first.
 */
public final class WaitState {
}
