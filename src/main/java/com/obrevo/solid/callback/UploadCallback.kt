package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * 文件上传进度的接收方（各分片上传的监听），上传管理器按其实现类回调
 * */
@Keep
interface UploadCallback
