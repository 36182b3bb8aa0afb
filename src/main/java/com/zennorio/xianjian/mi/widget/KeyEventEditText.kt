/*
 * Relays what the user types in an EditText to a remote game through WLCGConfig. A TextWatcher
 * compares each new text with the snapshot taken just before the change and turns the difference
 * into delete and text tasks on a LinkedBlockingQueue. One background thread, started by
 * startQueueThread, runs those tasks in order. Single-character backspaces from the IME are
 * instead turned into DEL key events in KeyInputConnection, forwarded at once and timestamped so
 * the watcher skips the text change they cause. Callers attach with addWatcher and
 * startQueueThread; detaching from the window queues a stop task, and release empties the field
 * and the queue.
 */
package com.zennorio.xianjian.mi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import com.obrevo.game.wlcg.WLCGConfig
import display.DisplayManager
import unnamed.Logger
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("AppCompatCustomView")
class KeyEventEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    /**
     * Snapshot taken in beforeTextChanged; onTextChanged compares the new text against it.
     */
    private var lastInputText = ""
    /**
     * elapsedRealtime of the last DEL key passed through the input connection, 0 until one
     * arrives; isRecentDelete compares against it.
     */
    private var lastDeleteTime = 0L
    /**
     * Puts the caret at the end of the text; any exception from setSelection is swallowed.
     */
    private val moveCursorAction = {
        try {
            setSelection(length())
        } catch (ignore: Exception) {
            // ignore
        }
    }

    /**
     * Tasks run strictly in offer order, one at a time, on the single consumer thread from
     * startQueueThread.
     */
    private var inputQueue = LinkedBlockingQueue<DelayedTask<Boolean>>()
    private var threadStarted = AtomicBoolean(false)

    init {
        // Logs the IME action and forwards its id; returning false leaves the default action
        // handling in place.
        setOnEditorActionListener { v, actionId, event ->
            val actionName = when (actionId) {
                EditorInfo.IME_ACTION_NONE -> "IME_ACTION_NONE"
                EditorInfo.IME_ACTION_GO -> "IME_ACTION_GO"
                EditorInfo.IME_ACTION_SEARCH -> "IME_ACTION_SEARCH"
                EditorInfo.IME_ACTION_SEND -> "IME_ACTION_SEND"
                EditorInfo.IME_ACTION_NEXT -> "IME_ACTION_NEXT"
                EditorInfo.IME_ACTION_DONE -> "IME_ACTION_DONE"
                EditorInfo.IME_ACTION_PREVIOUS -> "IME_ACTION_PREVIOUS"
                EditorInfo.IME_ACTION_UNSPECIFIED -> "IME_ACTION_UNSPECIFIED"
                else -> ""
            }
            Logger.e("输入法onEditorAction actionId=${actionName} keyEvent=$event")
            WLCGConfig.sendActionId2CloudIme(actionId)
            return@setOnEditorActionListener false
        }
    }

    /**
     * Wraps every connection handed to the IME, so its deletes and key events pass through
     * KeyInputConnection first.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return KeyInputConnection(
            super.onCreateInputConnection(outAttrs),
            true
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The stop task is queued, not run, so the consumer first finishes any tasks already ahead
        // of it and then leaves the loop.
        inputQueue.offer(createStopTask())
    }

    /**
     * 创建让队列线程退出的任务
     */
    fun createStopTask(): DelayedTask<Boolean> {
        // The callable never runs, because the runner checks isStop and breaks before calling it.
        return DelayedTask(Callable {
            returnTrue()
        }, 0, true)
    }

    private var keyEventListener: KeyEventListener? = object : KeyEventListener {
        override fun onKey(event: KeyEvent) {
            val keyCode = event.keyCode
            // Only DEL is forwarded here, with its own action, so both down and up reach the game.
            // The recorded time lets onTextChanged skip the deletion this key causes. Other keys
            // are only logged, but sendKeyEvent still passes them on.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                lastDeleteTime = SystemClock.elapsedRealtime()
                WLCGConfig.onKeyBoardEvent(keyCode, event.action)
            } else {
                Logger.d("输入法2:只处理del")
            }
        }
    }


    inner class KeyInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            var r = false
            // A one-character backspace becomes DEL down then up through sendKeyEvent, so
            // keyEventListener sees both; the up is sent only if the down returned true. Any other
            // span goes to the wrapped connection unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                r =
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                r = super.deleteSurroundingText(beforeLength, afterLength)
            }
            return r
        }

        override fun deleteSurroundingTextInCodePoints(
            beforeLength: Int,
            afterLength: Int
        ): Boolean {
            var result = false
            Logger.d("输入法 deleteSurroundingTextInCodePoints: beforeLength=" + beforeLength + " afterLength=" + afterLength)
            // Same rule as deleteSurroundingText, with lengths counted in code points.
            if (beforeLength == 1 && afterLength == 0) {
                result =
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(
                        KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                    )
            } else {
                result = super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
            }
            return result
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            keyEventListener?.onKey(event)
            return super.sendKeyEvent(event)
        }
    }

    /**
     * delayTime is the number of milliseconds the consumer sleeps before calling callable; isStop
     * marks the task that ends the consumer loop.
     */
    class DelayedTask<T>(
        var callable: Callable<T>,
        var delayTime: Long,
        val isStop: Boolean = false
    )

    interface KeyEventListener {
        fun onKey(event: KeyEvent)
    }

    private var queueRunner = Runnable {
        try {
            while (true) {
                Logger.d("获取队列消息")
                // take blocks until a task arrives. An exception from a callable, or an interrupt
                // while waiting or sleeping, also ends the loop.
                val take = inputQueue.take()
                if (take.isStop) {
                    Logger.d("退出队列")
                    break
                }
                Logger.d("run: inputQueue = ${inputQueue.size}")
                if (take.delayTime > 0) {
                    Thread.sleep(take.delayTime)
                }
                val call = take.callable.call()
                Logger.e(" run: inputQueue call = ${call}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Logger.d("beforeTextChanged s: $s  start:$start  after:$after  count:$count")
            lastInputText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Logger.d("onTextChanged s: $s  start:$start  before:$before  count:$count  lastInputText:$lastInputText")
            // A pure deletion within 200 ms of a DEL key is attributed to that key and queues nothing.
            if (count == 0 && isRecentDelete(lastDeleteTime)) {
                Logger.d("删除键导致的文本变化")
                return
            }
            val originInputText = lastInputText
            val currentText = s.toString()
            try {
                // Cases: ab to abc queues c with no delay. abc to abxy queues one delete, then xy
                // after 30 ms. abcd to abx queues two deletes, then x after 60 ms. abc to ab, when
                // not caused by a DEL key, queues one delete and no text.
                if (currentText.length >= originInputText.length) {
                    // 情况1：新文本 >= 原文本（追加或替换）
                    if (currentText == originInputText) return

                    val commonLen = commonPrefixLength(currentText, lastInputText)
                    if (lastInputText.length == commonLen) {
                        // 纯追加：只处理新增部分
                        val addedText = s.toString().substring(originInputText.length)
                        Logger.d("onTextChanged:1111 要发送的文字: $addedText")
                        queueText(addedText, 0)
                    } else {
                        // 替换操作：计算差异
                        val differenceLen = lastInputText.length - commonLen
                        for (i in differenceLen downTo 1) {
                            queueDelete()
                        }
                        val replacement = currentText.substring(commonLen)
                        // The delay is 30 ms per deleted character, and the consumer sleeps it
                        // between the queued deletes and the replacement text.
                        queueText(replacement, (lastInputText.length - commonLen) * 30L)
                    }
                } else {
                    // 情况2：新文本 < 原文本（删除或替换）
                    val commonLen = commonPrefixLength(currentText, lastInputText)
                    val differenceLen = lastInputText.length - commonLen
                    // 发送删除事件覆盖原始长度
                    for (i in differenceLen downTo 1) {
                        queueDelete()
                    }
                    // 处理新增部分（替换后的剩余内容）
                    if (currentText.length > commonLen) {
                        val addedText = currentText.substring(commonLen)
                        queueText(addedText, (lastInputText.length - commonLen) * 30L)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null || s.isEmpty()) return
            removeCallbacks { moveCursorAction.invoke() }
            // Runs 50 ms later on the UI thread; empty text leaves the caret where it is.
            postDelayed({ moveCursorAction.invoke() }, 50)
        }
    }

    /**
     * Compares UTF-16 chars from the start: abc and abx give 2, ab and abc give 2, and an empty
     * string gives 0.
     */
    fun commonPrefixLength(a: String, b: String): Int {
        val minLength = Math.min(a.length, b.length)
        for (i in 0 until minLength) {
            if (a[i] != b[i]) return i
        }
        return minLength
    }

    fun isRecentDelete(deleteTs: Long): Boolean {
        // The window is inclusive: a change 200 ms after the DEL counts as caused by it, while one
        // at 201 ms does not.
        return (SystemClock.elapsedRealtime() - deleteTs) <= 200
    }

    fun removeWatcher() {
        removeTextChangedListener(textWatcher)
    }

    private fun queueDelete() {
        inputQueue.offer(DelayedTask(Callable {
            sendDeleteKeyEvent()
        }, 0))
    }

    /**
     * time is slept by the consumer after earlier tasks finish and before the text is sent.
     */
    fun queueText(substring: String, time: Long) {
        inputQueue.offer(DelayedTask(Callable {
            sendTextToGame(substring)
        }, time))
    }

    private fun returnTrue(): Boolean = true

    /**
     * Sends DEL with ACTION_DOWN only; the true result is only logged by the runner.
     */
    private fun sendDeleteKeyEvent(): Boolean {
        Logger.e("onTextChanged 删除键: ")
        WLCGConfig.onKeyBoardEvent(KeyEvent.KEYCODE_DEL, KeyEvent.ACTION_DOWN)
        return true
    }

    private fun sendTextToGame(text: String): Boolean {
        Logger.d("onTextChanged: 队列中要发送的-文字: $text")
        // Empty text is not sent; the false result is only logged by the runner.
        if (!TextUtils.isEmpty(text))
            WLCGConfig.sendMSGToGame(text)
        return false
    }

    /**
     * 启动队列消费者线程
     */
    fun startQueueThread() {
        // compareAndSet lets only the first call start a thread. threadStarted is never set back,
        // so a call made after the runner has ended starts nothing.
        if (threadStarted.compareAndSet(false, true)) {
            Thread(queueRunner).start()
        }
    }

    fun addWatcher() {
        addTextChangedListener(textWatcher)
    }

    /**
     * The watcher is removed before setText so clearing the field queues no deletes. Clearing the
     * queue drops pending tasks, while the consumer stays blocked in take.
     */
    fun release() {
        DisplayManager.reset()
        removeTextChangedListener(textWatcher)
        setText("")
        visibility = View.GONE
        inputQueue.clear()
    }

    companion object {
        const val TAG = "KeyEventEditText"
    }
}
