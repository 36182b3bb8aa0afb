/*
 * Schedules AppConfig initialization to run once the main thread has gone idle, so that work stays
 * off the launch path. create runs on the main thread without making it wait, and it does nothing
 * unless privacy consent has been given. When consent is given, a task is posted to the main
 * executor, which adds a one-shot idle handler. That handler then launches AppConfig.init on the
 * IO dispatcher.
 */
package com.cloud.viewmodel.startup

import android.content.Context
import android.os.Looper
import com.cloud.viewmodel.util.AppPrivacyManager
import com.rousetime.android_startup.AndroidStartup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppConfig
import kotlinx.coroutines.Dispatchers
import unnamed.BackgroundExecutor

class CommonSingleThreadStartup : AndroidStartup<String>() {
    override fun callCreateOnMainThread(): Boolean = true
    override fun waitOnMainThread(): Boolean = false
    override fun create(context: Context): String {
        if (AppPrivacyManager.isPrivacyAllow()) {
            initOnMainThread(context)
        }
        return CommonSingleThreadStartup::class.java.name
    }

    companion object {
        private fun postIdleInit(context: Context) {
            // Looper.myQueue() returns the calling thread's queue, so this must run on a Looper
            // thread. Here that is the main thread, by way of the executor.
            Looper.myQueue().addIdleHandler { runIdleInit(context) }
        }

        // Runs once when the queue is idle; returning false removes the handler
        private fun runIdleInit(context: Context): Boolean {
            // The handler returns at once and does not wait for AppConfig.init to finish on the IO
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                AppConfig.init(context)
            }
            return false
        }

        fun initOnMainThread(context: Context) {
            // The idle handler is attached on the main thread, where BackgroundExecutor posts this task.
            BackgroundExecutor.mainExecutor.execute {
                postIdleInit(context)
            }
        }
    }
}
