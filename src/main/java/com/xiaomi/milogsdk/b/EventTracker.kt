package com.xiaomi.milogsdk.b

import android.util.Log

/**
 * The log SDK's own event trail (init, upload): each event goes to logcat under "MiLogUploader"
 * and is kept, newest last.
 */
class EventTracker {
    val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, Any?>?>>()

    fun track(event: String, params: Map<String, Any?>?) {
        events.add(event to params)
        Log.i("MiLogUploader", "track $event ${params ?: ""}")
    }

    companion object {
        @JvmField
        val instance = EventTracker()
    }
}
