/*
 * Suspends for 300 ms without blocking the thread, then calls y3.b().
 */
package com.cloud.mobilecloud.fragment

import kotlinx.coroutines.delay
import unnamed.y3

internal suspend fun GameRunningFragment.finishPageDelay() {
    delay(300)
    y3.b()
}
