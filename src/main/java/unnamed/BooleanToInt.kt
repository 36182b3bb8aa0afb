package unnamed

/**
 * A flag as the tracking reports send it: 1 or 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
