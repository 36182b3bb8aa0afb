/*
 * Describes where and how to download one game, with its route codes.
 */
package com.zennorio.xianjian.mi.bean

/**
 * Every property except gameId is mutable, so a resource can be filled in after creation.
 */
data class DownLoadResource(
    val gameId: String? = "",
    var downloadChannel: Int = 0,
    var downloadUrl: String? = "",
    var downloadType: Int = 0,
    var qrCodeType: Int = -1,
    var directDownloadUrl: String? = "",
    var extid: String? = "",
    var packageName: String? = "",
    var gameName: String? = "",
    var icon: String? = "",
    var brief: String? = ""
) {
    // gameName, icon and brief are left out of the string form
    override fun toString(): String {
        return "DownLoadResource(gameId=$gameId, downloadChannel=$downloadChannel, downloadUrl=$downloadUrl, " +
            "downloadType=$downloadType, qrCodeType=$qrCodeType, directDownloadUrl=$directDownloadUrl, " +
            "extid=$extid, packageName=$packageName)"
    }

    companion object {
        /**
         * Delivery route codes, 0 to 3.
         */
        const val MARKET_DOWN_LOAD = 0
        const val INNER_DOWN_LOAD = 1
        const val BROWSER_DOWN_LOAD = 2
        const val QR_CODE_DOWN_LOAD = 3

        /**
         * A qrCodeType value; that field's default of -1 matches no constant here.
         */
        const val QR_CODE_TYPE_APP_LINK = 1
    }
}
