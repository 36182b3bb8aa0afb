/*
 * Result of linking a user: success, failure, or no play time.
 */
package com.cloud.core.interfaces

/**
 * Description: 关联用户状态码
 */
enum class UserStatus {
    STATUS_SUCCESS,
    STATUS_FAILED,
    STATUS_NO_PLAY_TIME
}
