package unnamed

import com.cloud.core.bean.PipeBaseDataBean

/**
 * 处理Pipe消息的处理器：按命令名认领消息，处理不了的交给链上的下一个
 */
interface PipeHandler {
    /**
     * The command this handler answers, e.g. "pay_req".
     */
    fun getCmdName(): String

    /**
     * True when this handler or a later one in the chain took the data.
     */
    fun handle(data: PipeBaseDataBean): Boolean
}
