/*
 * Mutable agreement popup data whose fields default to empty strings, zero and false.
 */
package com.zennorio.xianjian.mi.bean

data class AgreementPopup(
    var tipsText: String = "",
    var updateTime: Long = 0L,
    var privacyAgreement: String = "",
    var userAgreement: String = "",
    var needShow: Boolean = false,
)
