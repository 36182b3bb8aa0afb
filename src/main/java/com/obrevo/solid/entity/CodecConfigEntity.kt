/*
 * Mutable codec settings whose defaults are decode open type 1, AV1 in the support-check list, and
 * repair options for buffer errors and render-view reloads. checkSelf clamps values in place and
 * reset restores the defaults, and each call passes down through RepairCodec to both of its
 * children.
 */
package com.obrevo.solid.entity

import com.obrevo.solid.entity._enum.CodecTypeEnum

class CodecConfigEntity(
    var decodeOpenType: Int = 1,
    var checkResSupport: MutableList<Int> = mutableListOf(
        CodecTypeEnum.AV1.value
    ),
    var repairCodec: RepairCodec = RepairCodec()
) {

    fun checkSelf() {
        // Only non-positive values are corrected, so 0 or -3 becomes 1 while a positive value such
        // as 7 is kept.
        if (decodeOpenType <= 0) {
            decodeOpenType = 1
        }
        repairCodec.checkSelf()
    }

    fun reset() {
        decodeOpenType = 1
        // A new list is assigned instead of clearing the old one, so a caller still holding the
        // old list keeps its contents.
        checkResSupport = mutableListOf(CodecTypeEnum.AV1.value)
        repairCodec.reset()
    }

    class RepairCodec(
        var bufferError: BufferError = BufferError(),
        var reloadRenderView: ReloadRenderView = ReloadRenderView()
    ){

        fun checkSelf() {
            bufferError.checkSelf()
            reloadRenderView.checkSelf()
        }

        fun reset() {
            bufferError.reset()
            reloadRenderView.reset()
        }

    }

    class ReloadRenderView(
        var errorTypeList: MutableList<Int> = mutableListOf(-1, -8, -2),
        var codecList: MutableList<Int> = mutableListOf(
            CodecTypeEnum.H264.value
        ),
        var count:Int = 1,
        var waitTime:Int = 0
    ){

        /**
         * count is clamped to 1..3 and waitTime to 0..2000, so for example count 5 becomes 3 and
         * waitTime -10 becomes 0.
         */
        fun checkSelf() {
            if (count < 1) {
                count = 1
            }
            if (count > 3) {
                count = 3
            }

            if (waitTime < 0) {
                waitTime = 0
            }
            if (waitTime > 2000) {
                waitTime = 2000
            }
        }

        fun reset() {
            errorTypeList = mutableListOf(-1, -8, -2)
            codecList = mutableListOf(CodecTypeEnum.H264.value)
            count = 1
            waitTime = 0
        }

    }

    class BufferError(
        var mode: Int = 2,
        var waitTime: Int = 0
    ){
        /**
         * Only waitTime is clamped to 0..2000, and mode is left as given.
         */
        fun checkSelf() {
            if (waitTime < 0) {
                waitTime = 0
            }
            if (waitTime > 2000) {
                waitTime = 2000
            }
        }

        fun reset() {
            mode = 2
            waitTime = 0
        }


    }
}
