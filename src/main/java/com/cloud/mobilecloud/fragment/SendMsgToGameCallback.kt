/*
 * Holds a lambda that logs each content string, then forwards it through
 * ZennoRioClient.sendMSGToGame.
 */
package com.cloud.mobilecloud.fragment

import unnamed.ZennoRioClient
import unnamed.ZennoRioLogger

private val SendMsgToGameCallback = { content: String ->
    ZennoRioLogger.debug("sendMSGToGame: $content")
    ZennoRioClient.sendMSGToGame(content)
}
