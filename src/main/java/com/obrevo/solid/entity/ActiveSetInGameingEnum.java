package com.obrevo.solid.entity;

/**
 * Settings the app changes while a game runs, which the start service applies to the running game.
 */
public enum ActiveSetInGameingEnum {
    openSensor,
    handleMuteButton
}
