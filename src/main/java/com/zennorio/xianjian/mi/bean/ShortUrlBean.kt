/*
 * Holds one nullable short URL string, which defaults to empty when omitted.
 */
package com.zennorio.xianjian.mi.bean

data class ShortUrlBean(val shortUrl: String? = "")
