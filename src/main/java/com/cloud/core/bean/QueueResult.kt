/*
 * Carries a queue status, a code (default -1), a message and an optional queue resource.
 */
package com.cloud.core.bean

import com.cloud.core.interfaces.QueueStatus

data class QueueResult(
    val status: QueueStatus, val code: Int = -1, val message: String?,
    val queueResourceBean: QueueResourceBean?
)
