/*
 * Enumerates three RPC targets: ONLINE, STAGING and PREVIEW.
 */
package com.cloud.core

enum class RpcType {
    ONLINE, STAGING, PREVIEW
}
