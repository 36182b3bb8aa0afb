/*
 * Enumerates the three environments: online, staging and preview.
 */
package com.welbenia.common

enum class RpcType {
    /**
     * 线上
     */
    ONLINE,

    /**
     * 灰度
     */
    STAGING,

    /**
     * 预览
     */
    PREVIEW
}
