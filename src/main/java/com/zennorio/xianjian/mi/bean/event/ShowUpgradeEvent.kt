/*
 * Event carrying an upgrade-check outcome: an optional result, an upgrade-needed flag and an error
 * message.
 */
package com.zennorio.xianjian.mi.bean.event

import com.valletro.upgrade.aphrodite.upgrade.UpdateResult

class ShowUpgradeEvent(
    val result: UpdateResult? = null,
    val isNeedUpgrade: Boolean,
    val errorMessage: String? = ""
)
