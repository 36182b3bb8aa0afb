package com.rousetime.android_startup.model;

/**
 * Stand-in for android-startup's LoggerLevel (com.rousetime.android_startup, not served on Maven
 * Central): how much the start-up runner logs.
 */
public enum LoggerLevel {
    NONE, ERROR, DEBUG
}
