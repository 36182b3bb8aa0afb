/*
 * Plain data holder that groups a game's configuration sections, such as tips, announcements and
 * timeouts.
 */
package com.zennorio.xianjian.mi.bean

/**
 * Every field is nullable and has no default, so callers must pass each one.
 */
data class GameConfigInfo(
    val loadingTips: List<String>?,
    val remainTimeTips: List<RemainTimeTipsItem>?,
    val announcement: List<AnnouncementItem>?,
    val membershipCardInfo: MembershipCardInfo?,
    val gameMaintainInfo: GameMaintainInfo?,
    val gameResourceModules: GameResourceModules?,
    val notificationCards: NotificationCard?,
    val gameIdleTimeoutConfig: GameIdleTimeoutConfig?
)
