/*
 * Saves cookies to persistent storage, then reloads the dialog's page on the main thread.
 */
package com.cloud.padcloud.dialog

import android.webkit.CookieManager
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

private suspend fun OnlineCustomerServiceDialog.syncCookie(cookieManager: CookieManager) {
    // Blocks until the cookies are written, so the reload starts only after they are saved.
    cookieManager.flush()
    CoroutineLauncher.withContextResult(Dispatchers.Main) {
        callReloadPage()
    }
}
