/*
 * Extension functions map collection game beans to feed and list item beans, building each image
 * URL from the shared big-banner domain plus a size-and-quality path segment.
 */
@file:JvmName("GameCollectionResponseKt")

package com.zennorio.xianjian.mi.bean

import unnamed.CloudEnvironment

/**
 * 将GameBlockGameBean转换为FeedResBean
 */
fun GameBlockGameBean.convert(): FeedResBean {
    val id = this.id
    val gameName = this.title
    val description = this.summary
    // Uses only the first banner; if banner is null or empty, the URL ends in the literal text
    // "null".
    val imageUrl = "${CloudEnvironment.bigBannerDomain}w1920q80/${this.banner?.firstOrNull()?.url}"
    val iconUrl = dInfo?.icon

    return FeedResBean(
        gameId = id,
        gameName = gameName,
        brief = description,
        imageUrl = imageUrl,
        icon = iconUrl
    )
}

/**
 * 将GameSubPageGameBean转换为GameItemBean
 */
fun GameSubPageGameBean.convert(shortDesc: String): GameItemBean {

    val gameId = this.gameId.toString()
    val name = this.displayName

    // 构建图标URL
    val imageUrl = CloudEnvironment.bigBannerDomain + "w200q90/${this.icon}"

    return GameItemBean(
        gameId = gameId,
        gameName = name,
        icon = imageUrl,
        brief = shortDesc,
    )
}
