/*
 * Holds mutable tenant tuning values with defaults, and checkSelf normalizes them in place.
 */
package com.obrevo.entities

data class TenantConfigEntity(var waitDestroyTime: Int = 500,
                              var ignoreRatioValue: Float = 0.02F,
                              var openTCP: Boolean = false,
                              var singleLineTcpThreshold: Int = 2,
                              var vcRPercent: Float = 0.0F,
                              var imeInputStatus: ImeInputStatus = ImeInputStatus(3000,3000)) {
    // Replaces out-of-range values with their defaults or lower bounds
    fun checkSelf() {
        // Zero counts as invalid here, unlike vcRPercent, which may stay 0.
        if (waitDestroyTime <= 0) {
            waitDestroyTime = 500
        }
        if (ignoreRatioValue <= 0) {
            ignoreRatioValue = 0.02f
        }
        // Unlike the checks above, these clamp to the bound: a threshold of 0 or -5 becomes 1, not
        // the default 2.
        singleLineTcpThreshold = singleLineTcpThreshold.coerceAtLeast(1)
        vcRPercent = vcRPercent.coerceAtLeast(0F)
        // A data-class copy swaps in a new status and resets only the negative field, so (-1, 500)
        // becomes (3000, 500).
        if (imeInputStatus.waitQueryTime < 0 || imeInputStatus.waitSwitchTime < 0) {
            imeInputStatus = imeInputStatus.copy(
                waitQueryTime = if(imeInputStatus.waitQueryTime < 0) { 3000 } else { imeInputStatus.waitQueryTime },
                waitSwitchTime = if(imeInputStatus.waitSwitchTime < 0) { 3000 } else { imeInputStatus.waitSwitchTime }
            )
        }
    }
}
