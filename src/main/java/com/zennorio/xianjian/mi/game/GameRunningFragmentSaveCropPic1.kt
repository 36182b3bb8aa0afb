/*
 * Parses a JSON result message and shows a toast for four known negative error codes. On success
 * it saves the image at cachePath as PNG and shows the saved file's name.
 */
package com.zennorio.xianjian.mi.game

import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import unnamed.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun saveCropPic1(message: String) {
    val jsonObject = JSONObject(message)
    // Codes other than the four listed show no toast, and a missing errorCode reads as 0 through
    // optInt.
    when (jsonObject.optInt("errorCode")) {
        -3501 -> {
            ToastHelper.showToastMessage("数据互通出错：传输进度出错")
        }

        -3500 -> {
            ToastHelper.showToastMessage("数据互通出错：文件大小不对")
        }

        -1012 -> {
            ToastHelper.showToastMessage("数据互通出错：本地存储空间不足")
        }

        -1011 -> {
            ToastHelper.showToastMessage("数据互通出错：创建缓存文件夹失败")
        }
    }
    // Any nonzero code stops here, so -1012 shows its toast and saves nothing.
    if (jsonObject.optInt("errorCode") != 0) {
        return
    }
    val cachePath = jsonObject.optString("cachePath")
    // A missing or empty cachePath ends the call without any message.
    if (TextUtils.isEmpty(cachePath)) {
        return
    }
    // The image work runs on the IO dispatcher. Any exception yields null, so a failed save shows
    // no toast.
    val file = withContext(Dispatchers.IO) {
        try {
            ImageUtils.C0(
                ImageUtils.Y(
                    cachePath
                ), Bitmap.CompressFormat.PNG
            )
        } catch (e: Exception) {
            null
        }
    }
    if (file != null) {
        ToastHelper.showToastMessage("图片保存成功!" + file.name)
    }
}
