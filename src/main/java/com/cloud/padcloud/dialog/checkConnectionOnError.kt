/*
 * Shows the dialog's error view only when the connectivity check reports no network.
 */
package com.cloud.padcloud.dialog

internal suspend fun OnlineCustomerServiceDialog.checkConnectionOnError() {
    if (!isNetworkConnected()) showErrorView()
}
