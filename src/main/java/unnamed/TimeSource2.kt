package unnamed

/**
 * Source of current-time, boot-time and uptime readings, as Long values.
 */
interface TimeSource2 {

    /**
     * 获取当前时间
     */
    fun getCurrentTime(): Long

    /**
     * 获取 boot time
     */
    fun getBootTime(): Long

    /**
     * 获取 uptime
     */
    fun getUptime(): Long
}
