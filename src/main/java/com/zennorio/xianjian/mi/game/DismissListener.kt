/*
 * Posts a LoadingEvent under the "GAME_LOADING" RxBus tag when a dialog is dismissed, unless the
 * held UpdateResult's o() returns true.
 */
package com.zennorio.xianjian.mi.game

import com.hwangjr.rxbus.RxBus
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult
import common.LoadingEvent
import dialog.OnDismissListener

class DismissListener(private val result: UpdateResult) : OnDismissListener {
    override fun onDismiss() {
        if (result.o()) {
            return
        }
        RxBus.get().post("GAME_LOADING", LoadingEvent())
    }
}
