package com.cloud.core.track

/**
 * The link events the engine traces (speed test, queue, first page), with the tip each is
 * tracked under; the same events and tips as the app's process tracking.
 */
enum class EventType(val tip: String) {
    // 测速
    EVENT_SPEED("712.0.0.0.22954"),
    // 排队
    EVENT_LINEUP("712.0.0.0.20138"),
    // 首页（进入）
    EVENT_FIRSTPAGE("712.0.0.0.23417");
}
