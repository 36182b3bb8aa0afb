/*
 * Holds an error code paired with its message text.
 */
package com.cloud.core.bean

data class AbnormalCaseBean(val errorCode: Int, val message: String)
