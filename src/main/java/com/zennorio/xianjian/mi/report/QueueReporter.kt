package com.zennorio.xianjian.mi.report

import com.welbenia.common.report.AppEventTrack

/**
 * Reports where the launch queue stopped: the stage (2 node/resource, 3, 4 queue, 5 launcher), the
 * step reached, the user's action and the exit, each as a "queue" event with the text given.
 */
object QueueReporter {

    private const val EVENT_QUEUE = "queue"

    fun reportStage(stage: Int, content: String) {
        send("stage", mapOf("stage" to stage.toString(), "content" to content))
    }

    fun report(stage: Int, message: String) {
        send("error", mapOf("stage" to stage.toString(), "content" to message))
    }

    fun reportStep(step: Int) {
        send("step", mapOf("step" to step.toString()))
    }

    fun reportAction(action: Int) {
        send("action", mapOf("action" to action.toString()))
    }

    fun reportExit(stage: Int, content: String) {
        send("exit", mapOf("stage" to stage.toString(), "content" to content))
    }

    private fun send(tip: String, params: Map<String, String?>) {
        AppEventTrack.getInstance().trackEventWithTip(EVENT_QUEUE, tip, params)
    }
}
