/*
 * Holds one Sku's id, code, name, tag, introduction and image URL with its width and height; no
 * field is nullable and each has a default.
 */
package com.zennorio.xianjian.mi.bean

data class Sku(
    val imageWidth: Int = 0,
    val code: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val opTag: String = "",
    val id: Int = 0,
    val introduction: String = "",
    val imageHeight: Int = 0
)
