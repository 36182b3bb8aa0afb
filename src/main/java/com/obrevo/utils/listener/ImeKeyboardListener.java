package com.obrevo.utils.listener;

/**
 * Told how the soft keyboard's show/hide animation goes: start, its start height, each height
 * change, and the end with its duration and final height.
 */
public interface ImeKeyboardListener {
    void onKeyBoardAnimStart();

    void onKeyBoardAnimStartWithHeight(int startHeight);

    void onKeyBoardAnimHeightChange(int heightFraction);

    void onKeyBoardAnimEnd(long animDuration, int animHeight);
}
