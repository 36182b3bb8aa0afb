/*
 * Holds one named call's thread flags and start time; endTime stays zero until assigned.
 */
package unnamed

data class CostTimesModel(
    val name: String?,
    val callOnMainThread: Boolean,
    val waitOnMainThread: Boolean,
    val startTime: Long,
    var endTime: Long = 0,
)
