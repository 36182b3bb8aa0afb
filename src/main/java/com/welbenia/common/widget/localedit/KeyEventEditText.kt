/*
 * An EditText whose input connection turns a one-character backward deletion from the soft
 * keyboard into a DEL key down/up pair. A key listener sees that pair before it is forwarded,
 * records the delete time and calls the edit action's delete. A text watcher compares each new
 * text with the snapshot taken just before the change, using their common prefix, and turns the
 * difference into queued delete and send tasks with delays. A worker loop takes those tasks one at
 * a time and stops when it reaches the stop task that detaching from the window enqueues. Editor
 * actions are only logged.
 */
package com.welbenia.common.widget.localedit

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.EditAction
import unnamed.Logger

/**
 * 拦截输入法删除键的输入框；TextWatcher与输入队列的处理暂未启用
 */
@SuppressLint("AppCompatCustomView")
class KeyEventEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {

    private var lastInputText: String = ""

    // Passing true as the mutable flag lets the wrapper's target be replaced later; every key
    // event from the keyboard now goes through KeyEventInputConnection.
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // 增加一个KeyEvent拦截的InputConnection的Wrapper
        return KeyEventInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    // When isStop is true, runInputQueue leaves its loop before it sleeps or calls callable.
    class InputTask<T>(
        var callable: Callable<T>,
        var delayTime: Long,
        val isStop: Boolean = false)

    // The callable of this task is never invoked, because runInputQueue checks isStop first.
    fun createStopTask() = InputTask(Callable { true }, 0, true)

    // This queue is unbounded, so offer never blocks the UI thread that fills it.
    private val inputQueue = LinkedBlockingQueue<InputTask<Boolean>>()

    init {
        setOnEditorActionListener { _, actionId, keyEvent ->

            val actionName = when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED -> "IME_ACTION_UNSPECIFIED"
                EditorInfo.IME_ACTION_NONE -> "IME_ACTION_NONE"
                EditorInfo.IME_ACTION_GO -> "IME_ACTION_GO"
                EditorInfo.IME_ACTION_SEARCH -> "IME_ACTION_SEARCH"
                EditorInfo.IME_ACTION_SEND -> "IME_ACTION_SEND"
                EditorInfo.IME_ACTION_NEXT -> "IME_ACTION_NEXT"
                EditorInfo.IME_ACTION_DONE -> "IME_ACTION_DONE"
                EditorInfo.IME_ACTION_PREVIOUS -> "IME_ACTION_PREVIOUS"
                else -> ""
            }

            Logger.info("输入法onEditorAction actionId=$actionName keyEvent=$keyEvent")

            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }
    }

    fun isRecentDelete(deleteTs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Time since the stamp must be 200 ms or less; with deleteTs 0 (no delete yet) this is
        // false on a running device.
        return now - deleteTs <= 200
    }

    private fun enqueueDeleteAction() {
        inputQueue.offer(InputTask(Callable { return@Callable deleteKeyTask() }, 0, false))
    }

    fun enqueueText(substring: String, time: Long) {
        inputQueue.offer(InputTask(Callable { return@Callable sendQueuedText(substring) }, time, false))
    }

    fun setAction(action: EditAction) {
    }

    inner class KeyEventInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {


        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Only a single-unit delete before the cursor becomes a key press. With &&, the up
            // event is not sent if the down returns false. Larger or forward deletions pass
            // straight through.
            return if (beforeLength == 1 && afterLength == 0) {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                super.deleteSurroundingText(beforeLength, afterLength)
            }

        }

        override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
            Logger.debug("输入法 deleteSurroundingTextInCodePoints: beforeLength=$beforeLength" +
                    " afterLength=$afterLength")

            return if (beforeLength == 1 && afterLength == 0) {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
            }
        }

        /**
         * The listener runs before the event is forwarded, and for ACTION_DOWN as well as
         * ACTION_UP. One synthesized backspace therefore reaches it twice; it acts on the down only.
         */
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            keyListener?.onKeyEvent(event)
            return super.sendKeyEvent(event)
        }
    }

    // 最近一次删除键的时间，用于忽略删除键导致的文本变化
    private var lastDeleteTime: Long = 0

    // 监听事件，当前只监听删除事件
    interface KeyListener {
        fun onKeyEvent(event: KeyEvent)
    }

    // 监听事件的回调，主要处理删除事件
    private var keyListener: KeyListener? = object : KeyListener {
        // This reacts to KEYCODE_DEL only on ACTION_DOWN. Each such event stamps
        // lastDeleteTime and calls action?.delete().
        override fun onKeyEvent(event: KeyEvent) {
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return
                }
                lastDeleteTime = SystemClock.elapsedRealtime()
                action?.delete()
            } else {
                Logger.debug("输入法2:只处理del")
            }
        }
    }

    private var action: EditAction? = null

    private val queueWorker = Runnable {
        runInputQueue()
    }

    private val running = AtomicBoolean(false)

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Logger.debug("beforeTextChanged s: $s " + " start:$start  after:$after  count:$count")
            // This snapshot is the baseline that onTextChanged compares the new text against.
            lastInputText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Logger.debug("onTextChanged s: $s " + " start:$start  before:$before  count:$count  lastInputText:$lastInputText")

            // 删除键刚按下时，忽略由它导致的文本变化
            if (isRecentDelete(lastDeleteTime)) {
                Logger.debug("删除键导致的文本变化")
                return
            }
            val currentWord = s.toString()
            try {
                when {
                    // The text grew or kept its length. Example: "ab" to "abc" gives a common
                    // prefix of 2, equal to the old length, so only "c" is queued with no delay.
                    currentWord.length >= lastInputText.length -> {
                        if (currentWord == lastInputText) {
                            return
                        }
                        val commonLength = commonPrefixLength(currentWord, lastInputText)

                        if (lastInputText.length == commonLength) {
                            var s = s.toString().substring(lastInputText.length)
                            Logger.debug("onTextChanged:1111 要发送的文字: $s")
                            enqueueText(s, 0)

                        } else {
                            // The old text is not a prefix of the new one. Example: "abcd" to
                            // "abxyz" gives a common length of 2, so two delete tasks are queued,
                            // then "xyz" with a delay of 2 * 30 = 60 ms.
                            for (i in lastInputText.length - commonLength downTo 1) {
                                enqueueDeleteAction()
                            }
                            val currentRange = (lastInputText.length - commonLength) * 30L
                            var s = currentWord.substring(commonLength)
                            enqueueText(s, currentRange)
                        }
                    }

                    else -> {
                        // The text shrank. Example: "abcd" to "ab" queues two deletes and no text,
                        // while "abcd" to "axc" queues three deletes, then "xc" after 90 ms.
                        var commonLength = commonPrefixLength(currentWord, lastInputText)

                        for (i in lastInputText.length - commonLength downTo 1) {
                            enqueueDeleteAction()
                        }


                        // 中间插入了文字
                        if (currentWord.length > commonLength) {
                            val currentRange = (lastInputText.length - commonLength) * 30L

                            var s = currentWord.substring(commonLength)
                            enqueueText(s, currentRange)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun afterTextChanged(s: Editable?) {
            // With null or empty text there is nowhere to move the cursor, so no move is
            // scheduled.
            if (s.isNullOrEmpty()) {
                return
            }
            // Removing the pending task first means a burst of edits yields one cursor move, 50 ms
            // after the last one.
            removeCallbacks(setSelectionTask)
            postDelayed(setSelectionTask, 50)
        }

    }

    // Counts the leading chars that match. "abc" and "abd" give 2, and "ab" and "abc" give 2, the
    // shorter length.
    fun commonPrefixLength(a: String, b: String): Int {
        val minLength = minOf(a.length, b.length)
        for (i in 0 until minLength) {
            if (a[i] != b[i]) {
                return i
            }
        }
        return minLength
    }

    // This moves the cursor to the end of the text; an exception thrown by setSelection is caught
    // and ignored.
    private val setSelectionTask = { try {
        setSelection(length())
    } catch (e: Exception) {
    } }

    private fun deleteKeyTask(): Boolean {
        Logger.info("onTextChanged 删除键: ")
        action?.delete()
        return true
    }

    // The return value is only logged by runInputQueue; an empty string is not passed on.
    private fun sendQueuedText(originInputWord: String): Boolean {
        Logger.debug("onTextChanged: 队列中要发送的-文字: $originInputWord")
        if (!TextUtils.isEmpty(originInputWord)) {
            action?.sendQueuedText(originInputWord)
        }
        return false
    }

    // take blocks while the queue is empty, so this loop must run off the UI thread. Each task
    // first sleeps for its delay, which holds back the tasks queued after it. Any exception,
    // including an interruption, ends the loop.
    private fun runInputQueue() {
        try {
            while (true) {
                Logger.debug("获取队列消息")
                val inputTask: InputTask<Boolean> = inputQueue.take()
                if (inputTask.isStop) {
                    Logger.debug("退出队列")
                    break
                }
                Logger.debug("run: inputQueue = ${inputQueue.size}")
                val delayTime = inputTask.delayTime
                if (delayTime > 0) {
                    Thread.sleep(delayTime)
                }
                Logger.info(" run: inputQueue call = ${inputTask.callable.call()}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A worker blocked in take wakes on this task and exits.
        inputQueue.offer(createStopTask())
    }
}
