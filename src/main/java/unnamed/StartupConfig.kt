/*
 * Immutable startup framework settings: log level, await timeout in milliseconds, an optional
 * time-cost listener and a statistics flag. The constructor is private, so instances are built
 * through the nested Builder, whose setters return the same builder for chaining.
 */
package unnamed

import com.rousetime.android_startup.model.LoggerLevel

/**
 * 启动框架配置
 */
class StartupConfig private constructor(
    val level: LoggerLevel, val awaitTimeout: Long, val listener: TimeCostListener?, val openStatistic: Boolean?
) {

    class Builder {

        companion object {
        }

        private var level: LoggerLevel? = null

        private var timeout: Long? = null

        private var listener: TimeCostListener? = null

        private var openStatistic: Boolean? = true

        /**
         * Unset values fall back here: level to LoggerLevel.NONE and timeout to 10000 ms, while
         * openStatistic starts as true in the builder.
         */
        fun build(): StartupConfig {
            return StartupConfig(
                level ?: LoggerLevel.NONE, timeout ?: 10000L, listener, openStatistic
            )
        }

        /**
         * 设置等待超时时间
         * @param timeoutMilliSeconds 超时时间，单位：毫秒
         */
        fun setAwaitTimeout(timeoutMilliSeconds: Long): Builder {
            // Stored as given; zero or negative values are not rejected.
            timeout = timeoutMilliSeconds
            return this
        }

        /**
         * 设置耗时监听器
         */
        fun setListener(listener: TimeCostListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 日志级别设置
         */
        fun setLevel(level: LoggerLevel?): Builder {
            // Passing null restores the NONE default at build time.
            this.level = level
            return this
        }


    }
}
