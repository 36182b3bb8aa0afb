package com.obrevo.utils.listener;

/**
 * Told the soft keyboard's height each time the keyboard-height popup measures a new one.
 */
public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height);
}
