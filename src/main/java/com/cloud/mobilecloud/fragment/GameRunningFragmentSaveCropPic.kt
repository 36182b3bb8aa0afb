/*
 * Handles a JSON transfer result: known error codes show a toast, and code 0 decodes the image at
 * cachePath and saves it to the album as PNG on the IO dispatcher, then shows the saved file's
 * name.
 */
package com.cloud.mobilecloud.fragment

import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import org.json.JSONObject
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.ToastHelper

/***
 * 保存剪切图片
 * */
internal suspend fun GameRunningFragment.saveCropPic(message: String) {
    // Malformed JSON throws JSONException out to the caller.
    val jsonObject = JSONObject(message)
    // optInt gives 0 when errorCode is missing or not numeric, so such a message takes the success
    // branch.
    val errorCode = jsonObject.optInt("errorCode")

    // Nonzero codes not listed here show nothing.
    when (errorCode) {
        -1011 -> ToastHelper.showToastMessage("数据互通出错：创建缓存文件夹失败")
        -1012 -> ToastHelper.showToastMessage("数据互通出错：本地存储空间不足")
        -3500 -> ToastHelper.showToastMessage("数据互通出错：文件大小不对")
        -3501 -> ToastHelper.showToastMessage("数据互通出错：传输进度出错")
    }

    when (errorCode) {
        0 -> {
            //成功
            val cachePath = jsonObject.optString("cachePath")
            // An empty or absent cachePath skips saving with no message.
            if (!TextUtils.isEmpty(cachePath)) {
                val file = CoroutineLauncher.withContextResult(Dispatchers.IO) {
                    // A failed decode or save yields null, so no success toast appears.
                    try {
                        val bitmap = ImageUtils.getBitmap(cachePath)
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (file != null) {
                    ToastHelper.showToastMessage("图片保存成功!" + file.name)
                }
            }
        }
    }
}
