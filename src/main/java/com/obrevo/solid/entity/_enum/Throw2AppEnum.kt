/*
 * Two report kinds: game start information and game start errors.
 */
package com.obrevo.solid.entity._enum

/**
 * Description :用于向app出报告
 */
enum class Throw2AppEnum {
    START_GAME_INFO,
    START_GAME_ERROR,
}
