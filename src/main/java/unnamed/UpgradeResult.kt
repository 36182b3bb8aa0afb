/*
 * Carries an upgrade check result, with defaults of null, false, an empty string and -1.
 */
package unnamed

import android.os.Bundle

class UpgradeResult(
    val bundle: Bundle? = null,
    val isNeedUpgrade: Boolean = false,
    val errorMessage: String = "",
    val code: Int = -1
)
