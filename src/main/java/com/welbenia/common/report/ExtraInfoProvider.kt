package com.welbenia.common.report

/**
 * Supplies values merged into every tracked event; AppEventTrack reads it on each event.
 */
interface ExtraInfoProvider {
    fun getExtraInfo(): Map<String, Any?>?
}
