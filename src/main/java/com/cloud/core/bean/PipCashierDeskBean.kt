/*
 * Holds a single cashier desk status flag, which defaults to false.
 */
package com.cloud.core.bean

data class PipCashierDeskBean(val cashierDeskStatus: Boolean = false) {
}
