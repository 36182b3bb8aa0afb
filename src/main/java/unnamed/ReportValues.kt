package unnamed

/**
 * Values of the tracking reports: a flag is sent as 1 or 0.
 */
object ReportValues {
    @JvmStatic
    fun fromBoolean(value: Boolean): Int = if (value) 1 else 0
}
