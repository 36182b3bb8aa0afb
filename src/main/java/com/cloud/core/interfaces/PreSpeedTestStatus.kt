/*
 * Status of a pre-run speed test: default, failed or succeeded.
 */
package com.cloud.core.interfaces

/**
 * Description: 预测速状态码
 */
enum class PreSpeedTestStatus {
    STATUS_DEFAULT,
    STATUS_FAILED,
    STATUS_SUCCESS
}
