/*
 * Turns raw transfer reports into calls on the file listeners that fileAbility supplies. Receive
 * reports are parsed into TransDataEntity and routed by errorCode. Send reports are read as plain
 * JSON and routed by status, then by error. Each branch builds a small JSON parameter string for
 * the listener; on the receive side the transfer path goes under "transParams". Either method does
 * nothing when fileAbility or its matching listener is null.
 */
package unnamed

import com.obrevo.entities.TransDataEntity
import com.obrevo.solid.callback.WLCGAudioListener
import com.obrevo.solid.callback.WLCGChannelListener
import com.obrevo.solid.callback.WLCGFileAbility
import com.obrevo.solid.callback.WLCGLocalAbility
import com.obrevo.solid.callback.WLCGSrsListener
import com.obrevo.solid.callback.WLCGStreamListener
import com.obrevo.solid.callback.WLCGVideoListener
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.WLCGTAGUtils
import java.io.File
import org.json.JSONObject

class FileTransferDispatcher {

    val logTag = WLCGTAGUtils.buildLogTAG("ConvertStartGameCodeImpl")

    @JvmField
    var streamListener: WLCGStreamListener? = null

    var channelListener: WLCGChannelListener? = null

    var audioListener: WLCGAudioListener? = null

    var videoListener: WLCGVideoListener? = null

    var srsListener: WLCGSrsListener? = null


    var localAbility: WLCGLocalAbility? = null

    /**
     * The only source of listeners for both dispatch methods; while it is null, every report is
     * dropped without a callback.
     */
    var fileAbility: WLCGFileAbility? = null

    fun dispatchReceiveFileEvent(result: String) {
        fileAbility?.getRecieveFileListener()?.let { listener ->
            val transBean = try {
                GsonUtils.parseObject(result, TransDataEntity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            when (transBean.errorCode) {
                0 -> {
                    val cacheFile = File(transBean.cachePath)
                    val params = JSONObject().apply {
                        put("transParams", transBean.filePath)
                        put("fileCTime", transBean.fileCTime)
                        put("fileMTime", transBean.fileMTime)
                    }.toString()
                    listener.onComplete(cacheFile, params)
                }

                8 -> {
                    val params = JSONObject().apply {
                        put("transParams", transBean.filePath)
                    }.toString()
                    listener.onCancel(params)
                }

                -1000 -> {
                    // Code -1000 covers both start and progress. A currentSize of 0 reports
                    // onStart. Any other size reports onProgress with currentSize and fileSize,
                    // for example 512 of 2048.
                    if (transBean.currentSize == 0L) {
                        val cacheFile = File(transBean.cachePath)
                        val params = JSONObject().apply {
                            put("transParams", transBean.filePath)
                        }.toString()
                        listener.onStart(cacheFile, params)
                    } else {

                        val cacheFile = File(transBean.cachePath)
                        val currentSize = transBean.currentSize
                        val totalSize = transBean.fileSize
                        val params = JSONObject().apply {
                            put("transParams", transBean.filePath)
                        }.toString()
                        listener.onProgress(cacheFile, currentSize, totalSize, params)
                    }
                }

                else -> {
                    // Any code not matched above, including negative values other than -1000,
                    // reaches onError with the code and message attached.
                    val params = JSONObject().apply {
                        put("transParams", transBean.filePath)
                        put("errorCode", transBean.errorCode)
                        put("errorMsg", transBean.errorMsg)
                    }.toString()
                    listener.onError(params)
                }
            }
        }
    }

    fun dispatchSendFileResult(result: String) {
        fileAbility?.getSendFileListener()?.let { listener ->
            val responseObj = JSONObject(result)
            val localPath = responseObj.optString("localPath")
            // optInt gives 0 for a missing or non-numeric status, so only an explicit 1 reports
            // completion and every other value goes to the cancel or error branch.
            when (responseObj.optInt("status")) {
                1 -> {
                    val pathObj = JSONObject()
                    val remotePath = responseObj.optString("remotePath")
                    val fileName = responseObj.optString("fileName")
                    val md5 = responseObj.optString("md5")
                    pathObj.put("remotePath", remotePath)
                    pathObj.put("fileName", fileName)
                    pathObj.put("md5", md5)
                    // Completion hands over the local file plus a JSON string with remotePath,
                    // fileName and md5, each read with optString.
                    listener.onComplete(File(localPath),pathObj.toString())
                }

                else -> {
                    val errorCode = responseObj.optInt("error")
                    // An error of 5 is reported as a cancel with an empty JSON object. Any other
                    // value, including 0 when the key is missing, becomes onError with code and
                    // msg.
                    if (errorCode == 5) {
                        listener.onCancel(File(localPath), "{}")
                    } else {
                        val msg = responseObj.optString("msg")
                        listener.onError(File(localPath), JSONObject().apply {
                            put("errorCode",errorCode)
                            put("errorMsg",msg)
                        }.toString())
                    }
                }
            }
        }
    }
}
