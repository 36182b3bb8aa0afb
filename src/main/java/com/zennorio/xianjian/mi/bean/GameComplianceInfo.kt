/*
 * Plain data holder for a game's compliance details, with every field nullable so partial data can
 * be held.
 */
package com.zennorio.xianjian.mi.bean

/**
 * The age field alone defaults to 3 rather than null.
 */
data class GameComplianceInfo(
    val gameId: String? = null,
    val packageName: String? = null,
    val age: Int? = 3,
    val publisherName: String? = null,
    val versionName: String? = null,
    val introduction: String? = null,
    val changeLog: String? = null,
    val permissions: List<String>? = null,
    val privacyUrl: String? = null,
    val registrationNumber: String? = null
)
