/*
 * View helpers built on RxJava: a main-thread guard for custom observables, a click Observable, a
 * throttled click handler, and a helper that widens a view's touch area through its parent.
 */
package com.welbenia.common.utils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Looper
import android.view.TouchDelegate
import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.ClickObservable

/**
 * The Observable contract needs onSubscribe before onError, so an empty Disposable is passed
 * before the wrong-thread error. The false result tells the caller to stop.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposable.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

fun View.clicks(): Observable<Unit> = ClickObservable(this)

/**
 * 拓宽按钮的点击区域
 */
fun View.expendTouchArea(expendSize: Int) {
    // The cast throws when there is no View parent. Posting waits until after layout, when
    // getHitRect has real bounds. With expendSize 10, a 40x40 view gets a 60x60 area. The new
    // delegate replaces any delegate the parent already had.
    val parentView = this.parent as View
    parentView.post(Runnable {
        val rect = Rect()
        this@expendTouchArea.getHitRect(rect)
        rect.left -= expendSize
        rect.top -= expendSize
        rect.right += expendSize
        rect.bottom += expendSize
        val touchDelegate = TouchDelegate(rect, this@expendTouchArea)
        parentView.setTouchDelegate(touchDelegate)
    })
}

@SuppressLint("CheckResult")
fun View.singleClick(action: (View) -> Unit) {
    // throttleFirst passes the first click and drops any further clicks within the next 500 ms.
    clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { action(this) }
}
