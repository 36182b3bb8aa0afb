/*
 * Carries the nullable oaid and ua strings together as one parameter.
 */
package com.cloud.core.bean

data class ConfigInfoParam(val oaid: String?, val ua: String?)
