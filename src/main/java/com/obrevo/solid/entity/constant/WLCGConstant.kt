package com.obrevo.solid.entity.constant

/**
 * Constants of the SDK's events to the app.
 */
object WLCGConstant {
    /**
     * Why a Steam account switch on the game machine failed (the game server's error codes
     * 1001-1008), or OTHER_FAILED.
     */
    enum class SwitchSteamAccountState {
        STEAM_NO_EXIST,
        STEAM_NO_RUNNING,
        STOP_STEAM_FAILED,
        CLEAR_SESSION_FAILED,
        STEAM_RESTART_FAILED,
        WAITING_LOGIN_TIMEOUT,
        TASK_ALREADY_RUNNING,
        OTHER_FAILED
    }
}
