package unnamed

import com.obrevo.utils.WLCGTAGUtils

/**
 * Asks the game server to find a QR code on the game screen (GenericMethodEnum.recognizeQRCode),
 * at most once every two seconds: lastRequestTime is when the last request went out (0: never).
 */
class QRCodeRecognizer {
    val tag: String = WLCGTAGUtils.buildLogTAG("QRCodeRecognizer")

    @Volatile
    var lastRequestTime: Long = 0L
}
