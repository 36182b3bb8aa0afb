package com.obrevo.gamepad;

/**
 * Where GamePadUtils hands the input it has converted: mouse, gamepad axes and buttons, keyboard
 * and remote-control keys.
 */
public interface IKeyCodeCallback {

    void onMouseEvent(int mouseId, int action, float absX, float absY, float relativeX, float relativeY);

    /**
     * type is the axis code (8199 left stick, 8200 right stick, 8201/8208 triggers, 8209 hat).
     */
    void onGamePadAxis(int userIndex, int type, int x, int y);

    void onKeyBoardEvent(int keyCode, int action);

    void onRemoteControllButton(int keyCode, int action);

    void onGamePadButton(int userIndex, int keyCode, int action);
}
