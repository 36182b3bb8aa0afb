/*
 * Pairs a package name with a registration number; both are nullable and default to null.
 */
package com.zennorio.xianjian.mi.bean

data class AppRegisBean(
    val packageName: String? = null,
    val registrationNumber: String? = null,
)
