package unnamed

internal val REMOVED_TASK = BracketedSymbol("REMOVED_TASK")
internal val CLOSED_EMPTY = BracketedSymbol("CLOSED_EMPTY")

internal fun nanosToMillis(timeNanos: Long): Long = timeNanos / 1_000_000L

// Non-positive delays become 0; delays whose nanos would overflow are clamped to Long.MAX_VALUE
internal fun millisToNanos(timeMillis: Long): Long = when {
    timeMillis <= 0L -> 0L
    // Long.MAX_VALUE / 1_000_000 is about 9_223_372_036_854, so larger millis would overflow.
    timeMillis >= 9_223_372_036_854L -> Long.MAX_VALUE
    else -> 1_000_000L * timeMillis
}
