/*
 * Turns a JSON switch into microphone capture streamed as 16-bit PCM to
 * WLCGConfig.sendAudioPCMDataToGame. Starts go through the main-looper handler to
 * startAudioRecord, which registers the virtual-mic channel and runs startRecord on
 * BackgroundExecutor. There, a blocking read loop lasts while the volatile recording flag holds.
 * stopAudioRecord cancels pending starts and clears the flag, ending the loop and freeing the
 * AudioRecord.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.PermissionUtils
import com.obrevo.game.wlcg.WLCGConfig
import com.eldanex.bridge.entity.AudioChannelTypeEnum

import java.text.SimpleDateFormat

import org.json.JSONObject

class RecordAudioHelper {

    private var mAudioRecord : AudioRecord ?= null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Volatile so that the read loop on the executor thread sees a false written by
     * stopAudioRecord on another thread and exits.
     */
    @Volatile
    private var recording = false
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")


    /**
     * {\r\n \"enable\": true,\r\n \"sampleRate\": 48000,\r\n \"channel\": 1\r\n}”
     */
    fun dealAudioCode(routeContent: String?){
        Log.d("RecordAudioHelper", "dealAudioCode: ")
        // Null or empty content stops capture without notifying WLCGConfig; otherwise the string
        // must be valid JSON, or JSONObject throws JSONException to the caller.
        if (TextUtils.isEmpty(routeContent)){
            stopAudioRecord()
            return
        }
        val jsonObj = JSONObject(routeContent)
        /**开关*/
        val enable = jsonObj.optBoolean("enable")
        // The opt calls return defaults for absent keys: a missing enable means false, and a
        // missing sampleRate or channel means 0.
        val sampleRate = jsonObj.optInt("sampleRate")
        val channel = jsonObj.optInt("channel")
        if (enable){
            if (PermissionUtils.isGranted("MICROPHONE")) {
                scheduleAudioRecord(sampleRate, channel)
            } else {
                PermissionUtils.permission("MICROPHONE").callback(PermissionUtils.SingleCallback { isAllGranted, granted, _, _ ->
                    Log.i(
                        "Audio",
                        "callback startGameInfoCallback: $isAllGranted $granted"
                    )
                    // A denied request only shows a toast; nothing is scheduled.
                    if (!isAllGranted) {
                        ToastHelper.showToastMessage("请打开录音权限！")
                    } else {
                        scheduleAudioRecord(sampleRate, channel)
                    }
                }).request()
            }
        }else{
            stopAudioRecord()
            WLCGConfig.switchAudioChannel(false,sampleRate,channel)
        }
    }

    fun stopAudioRecord(){
        // Pending delayed starts are removed first, so a start posted by scheduleAudioRecord
        // cannot fire after the stop.
        handler.removeCallbacksAndMessages(null)
        releaseAudioRecord()
    }


    private fun releaseAudioRecord() {
        try {
            // Cleared before stop() so that the read loop ends at its next check even if stop or
            // release throws.
            recording = false
            mAudioRecord?.stop()
            mAudioRecord?.release()
            mAudioRecord = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun startAudioRecord(sampleRate: Int,channel: Int) {
        Log.d("RecordAudioHelper", "startAudioRecord: ")
        WLCGConfig.setAudioChannelType(AudioChannelTypeEnum.VIRTUAL_MIC)
        WLCGConfig.switchAudioChannel(true,sampleRate,channel)

        val audioChannel : Int
        var bufferSize = 0
        // This is the read chunk size in shorts, passed on as readChunkSize, not the AudioRecord
        // buffer. Channel 1 gives mono and 512; any other value gives stereo and 512 * channel,
        // e.g. 2 gives 1024.
        if (channel == 1 ){
            audioChannel = AudioFormat.CHANNEL_IN_MONO
            bufferSize =  512
        }else {
            audioChannel = AudioFormat.CHANNEL_IN_STEREO
            bufferSize = 512 * channel
        }

        recording = true
        BackgroundExecutor.executor.execute {
            startRecordSafely(sampleRate, audioChannel, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        }
    }

    fun scheduleAudioRecord(sampleRate: Int, channel: Int) {
        // When capture is running, it is stopped and the restart waits 500 ms, so the old loop can
        // see the flag and release its AudioRecord; otherwise the start is posted with no delay.
        val delayMillis = if (recording) {
            // 如果正在录音，先停止
            stopAudioRecord()
            500L
        } else {
            0L
        }
        handler.postDelayed({
            startAudioRecord(sampleRate, channel)
        }, delayMillis)
    }


    @SuppressLint("MissingPermission")
    fun startRecord(
        sampleRateInHz: Int,
        audioChannelConfig : Int,
        audioFormat: Int,
        readChunkSize: Int
    ) {
        Log.d("RecordAudioHelper", "startRecord: $sampleRateInHz,audioChannelConfig:$audioChannelConfig, audioFormat:$audioFormat,readChunkSize:$readChunkSize")
        // 根据定义好的几个配置，来获取合适的缓冲大小
        val bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, audioChannelConfig, audioFormat)
        // getMinBufferSize sizes only the AudioRecord's internal buffer. On an error code, nothing
        // is created and the method returns.
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE || bufferSize == AudioRecord.ERROR) {
            Log.e("Audio", "-----------Unable To getMinBufferSize-----------")
        } else {
            Log.d("RecordAudioHelper", "create AudioRecord: ")
            mAudioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRateInHz,
                audioChannelConfig,
                audioFormat,
                bufferSize
            )
            if (mAudioRecord?.state == AudioRecord.STATE_INITIALIZED) {
                mAudioRecord?.startRecording()
            }

            var n = 0 // 计数器
            while ((recording && mAudioRecord != null && mAudioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING)) {
                val ss = ShortArray(readChunkSize) // 16位的是short ，8位的是byte（每次都需要创建新的数组，否则将使用旧的数据）
                //退出循环
                val audioRecord = mAudioRecord ?: break
                //循环读取数据，
                n = 0
                var readSize = readChunkSize
                // read can return fewer shorts than requested; n is the write offset and readSize
                // is what is still missing. For example, 512 requested and 300 read leaves 212
                // more to fill the chunk. A negative error code ends the chunk early and leaves
                // the rest zero.
                while (readSize > 0) {
                    val readShortSize: Int = audioRecord.read(ss, n, readSize)
                    if (readShortSize < 0) {
                        break
                    }
                    n += readShortSize
                    readSize -= readShortSize
                }
                val short = ShortArray(readChunkSize)
                System.arraycopy(ss, 0, short, 0, readChunkSize)

                // Rechecked after the blocking reads, so a chunk captured after a stop request is
                // dropped instead of sent.
                if (recording == true) {
                    WLCGConfig.sendAudioPCMDataToGame(short)
                    Log.i("RecordAudioHelper", "sendAudioPCMDataToGame: $readChunkSize")
                } else {
                    break
                }
            }
            Log.i("RecordAudioHelper", "录音停止,销毁资源")
            releaseAudioRecord()
        }
    }

    private fun startRecordSafely(
        sampleRateInHz: Int, audioChannelConfig: Int,
        audioFormat: Int, bufferSize: Int
    ) {
        // Any exception from startRecord, such as a SecurityException when the microphone
        // permission is missing, is printed and swallowed, so the executor task ends quietly.
        try {
            startRecord(sampleRateInHz, audioChannelConfig, audioFormat, bufferSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
