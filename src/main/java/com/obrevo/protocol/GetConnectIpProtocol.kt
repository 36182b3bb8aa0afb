package com.obrevo.protocol

import com.obrevo.entities.ConnectInfoEntity

/**
 * Picks the game server line (IP) to connect to, at each step of a session's connection.
 */
interface GetConnectIpProtocol {
    enum class Step {
        START_GAME,
        FIRST_CONNECT_FAIL_TO_RETRY,
        VIDEO_DECODER_CHANGE,
        RECONNECT
    }

    fun getConnectEntity(step: Step, callback: (ConnectInfoEntity) -> Unit)
}
