/*
 * Groups launch, agreement, vendor and channel settings; any of them may be null.
 */
package com.zennorio.xianjian.mi.bean

data class SystemConfig(
    val launchPage: LaunchPage?,
    val agreementPopup: AgreementPopup?,
    val vendorConfigList: List<SdkKeyParameter>?,
    val channelInfo: ChannelInfo?,
)
