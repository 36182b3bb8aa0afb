/*
 * Carries an upgrade outcome: optional result, required flag, error message.
 */
package com.zennorio.xianjian.mi.bean

import com.valletro.upgrade.aphrodite.upgrade.UpdateResult

class ShowUpgradeEvent(
    val result: UpdateResult? = null,
    val isNeedUpgrade: Boolean,
    val errorMessage: String? = ""
)
