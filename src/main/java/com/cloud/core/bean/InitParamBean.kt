/*
 * Immutable bundle of four required, non-null strings with no default values.
 */
package com.cloud.core.bean

data class InitParamBean(
    val mWLPassUrl: String,
    val mWlTenantKey: String,
    val mWlParameters: String,
    val mVendorSourceId: String
)
