package unnamed

import com.cloud.core.bean.PipeBaseDataBean

/**
 * 定义处理Pipe消息的基本处理器类，包含一个处理链表，用于处理可能的多个消息事件。
 * 提供消息处理和转发逻辑，以及消息的日志记录功能。
 */
abstract class ChainedPipeHandler : PipeHandler {
    // 用于存储下一个处理程序的引用，实现处理链
    private var nextHandler: PipeHandler? = null

    /**
     * 处理程序的主入口点。首先检查此处理程序是否能处理传入的数据，
     * 如果不能，则转发到下一个处理程序。
     * @param data 接收到的Pipe数据包
     * @return 如果数据被处理则为true，如果没有处理程序可以处理数据则为false
     */
    override fun handle(data: PipeBaseDataBean): Boolean {
        // 验证是否由此处理程序处理的命令
        if (getCmdName() == data.cmd) {
            // 处理数据包
            processData(data)
            // The first handler whose command name matches consumes the data, and later handlers
            // never see it.
            return true
        }

        // 将数据包传递到处理链中的下一个处理程序
        return nextHandler?.handle(data) ?: false
    }

    /**
     * 抽象方法，每个具体的处理程序都需要实现它来处理特定类型的Pipe数据包。
     * @param data 需要处理的Pipe数据包
     */
    abstract fun processData(data: PipeBaseDataBean)

    /**
     * 用于记录消息的工具方法，输出到日志和云游戏客户端。
     * @param data 消息内容
     */
    fun logMessage(data: String) {
        // 记录日志消息
        Logger.log(data)

        // 转发给CloudGameClient
        ZennoRioClient.onGameData(data)
    }

    /**
     * 设置此处理程序的下一个处理程序，形成责任链。
     * @param next 要链接到此处理程序之后的下一个处理程序
     */
    fun setNext(next: PipeHandler?) {
        // Replaces any existing next handler. setNext and linkNextHandler write the same field;
        // only linkNextHandler can be overridden.
        this.nextHandler = next
    }
    /**
     * 设置下一个处理程序
     */
    open fun linkNextHandler(nextHandler: PipeHandler?) {
        this.nextHandler = nextHandler
    }
}
