/*
 * Stand-in for EasyFloat's show pattern (outside library, not served on Maven Central): when a
 * floating window is shown: only while the app is in the foreground, only while it is in the
 * background, always, or only on the current activity.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME
}
