/*
 * Gives each service subclass a CompositeDisposable and an RxBus registration that last from
 * onCreate to onDestroy, plus a handler whose pending messages are cleared on destroy. A failed
 * registration or unregistration is printed and ignored.
 */
package com.welbenia.common.mvvm

import unnamed.WeakHandler
import android.app.Service
import android.os.Message
import com.hwangjr.rxbus.RxBus
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseService : Service() {
    class ServiceHandler(data: BaseService) : WeakHandler<BaseService>(data) {
        override fun handleMessage(msg: Message) {}
    }

    val handler by lazy {
        ServiceHandler(this)
    }

    var disposables: CompositeDisposable? = null
        private set

    override fun onCreate() {
        super.onCreate()
        disposables?.dispose()
        disposables = CompositeDisposable()
        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
        // Nulling the field after disposal lets subclasses see through disposables that teardown
        // has happened.
        disposables = null
        try {
            RxBus.get().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handler.removeCallbacksAndMessages(null)
    }
}
