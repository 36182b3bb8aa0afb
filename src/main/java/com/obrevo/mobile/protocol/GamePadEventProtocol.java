/*
 * Contract for reporting gamepad input and connection state to the protocol stack. It covers axis
 * and button events per user index, the connect state of a real pad or of a pad forced online, and
 * a reset of the stored pad data. INPUT_V3_CODE holds the operation codes used with the third
 * protocol version.
 */
package com.obrevo.mobile.protocol;

import com.obrevo.mobile.GameSuperClass;

public interface GamePadEventProtocol {


    /**
     * Codes 0x400–0x406 address the Xbox button mask, both triggers and the four thumb axes; codes
     * 0x407–0x409 are the PS button-group codes.
     */
    interface INPUT_V3_CODE {
        int OP_XINPUT_BUTTONS_VALUE = 0x400;
        int OP_XINPUT_LEFT_TRIGGER_VALUE = 0x401;
        int OP_XINPUT_RIGHT_TRIGGER_VALUE = 0x402;
        int OP_XINPUT_THUMB_LX_VALUE = 0x403;
        int OP_XINPUT_THUMB_LY_VALUE = 0x404;
        int OP_XINPUT_THUMB_RX_VALUE = 0x405;
        int OP_XINPUT_THUMB_RY_VALUE = 0x406;
        //PS_PAD
        int OP_PS_INPUT_PAD_BUTTONS = 0x407;
        int OP_PS_INPUT_CUS_BUTTONS = 0x408;
        int OP_PS_INPUT_EXP_BUTTONS = 0x409;
    }

    void sendAxis(GameSuperClass gsc, int user_index, int code, int xValue, int yValue);

    void sendButton(GameSuperClass gsc, int user_index, int keyCode, int value);

    /**
     * 检测到连接的手柄，需要发送手柄连接状态到协议栈
     *
     * @param user_index
     * @param connect
     * @param device_mode
     */
    void UpdateGamePadConnectState(GameSuperClass gsc, int user_index, boolean connect, int device_mode);

    /**
     * 实体手柄未连接，但强制虚拟手柄在线，需要发送手柄连接状态到协议栈
     *
     * @param user_index
     * @param online        是否模拟在线
     * @param mock_gs_mode 模拟的SDP模式
     */
    void mockUpdateGamePadConnectState(GameSuperClass gsc, int user_index, boolean online, int mock_gs_mode);

    void resetData();
}
