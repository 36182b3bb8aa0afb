/*
 * Turns Android gamepad key and axis events into input packets for the game session. It picks one
 * of three encodings by GameSuperClass.getSdpType(): type 3 calls the V3 native methods once per
 * value, type 2 packs the whole pad state with ProtoBufUtilsV2, and any other type sends per-value
 * ProtoBufUtils packets. sendAxis and sendButton are the entry points: each folds the index into a
 * slot of the shared WLCGGamePadUtility.m_GamePads array, pushes the connect state, decides once
 * per pad whether to emulate a PlayStation controller, then routes to the Xbox or PS helpers.
 * Button masks, stick values, mock mode and the serial index all live in that pad bean.
 */
package com.obrevo.mobile.protocol.impl;

import android.graphics.Point;
import android.view.KeyEvent;

import com.obrevo.game.utils.ProtoBufUtils;
import com.obrevo.game.utils.ProtoBufUtilsV2;
import com.obrevo.gamepad.GamePadUtils;
import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.entity.GsSDPEntity;
import com.obrevo.mobile.protocol.GamePadEventProtocol;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

public class GamePadEventImpl implements GamePadEventProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GamePadEvent");
    /**
     * LOG_TAG tags the per-event debug traces, while TAG is used for the kernel-version and d-pad
     * logs.
     */
    private static final String LOG_TAG = "gs-pad";

    /**
     * Each construction runs resetData, which is WLCGGamePadUtility.resetValue(), before any event
     * is handled.
     */
    public GamePadEventImpl() {
        resetData();
    }

    /**
     * Chooses PS4 (true) or PS5 emulation for a pad already chosen for PS emulation. Because &&
     * binds tighter than ||, pad type 60 becomes PS4 whenever the server supports PS4, and type 70
     * becomes PS4 only when the server lacks PS5 but has PS4. For example, type 60 on a server
     * that supports only PS5 gives false, so the caller sets mode 13.
     */
    private static boolean needMockAsPs4(int padType) {
        return padType == 60 && GameSuperClass.sGsSDPEntity.getF().isPs4()
                || padType == 70 && !GameSuperClass.sGsSDPEntity.getF().isPs5() && GameSuperClass.sGsSDPEntity.getF().isPs4();
    }

    /**
     * 处理左摇杆或右摇杆输入事件
     * 该方法根据当前SDP类型，处理来自左或右摇杆的X、Y轴输入
     * 它考虑了游戏当前的控制模式（ps或xbox）,并调整输入事件的发送策略
     *
     * @param gsc      游戏超类实例
     * @param index    游戏手柄的索引
     * @param keyCode  输入事件的键值，用于区分左摇杆（8199）和右摇杆（8200）
     * @param xValue   输入事件的X轴值
     * @param yValue   输入事件的Y轴值
     * @param sendPs   是否切换为ps手柄进行事件发送
     * @param gamePads 当前游戏手柄的数据模型
     */
    private void sendAixLRXYInputEventBySdp(GameSuperClass gsc, int index, int keyCode, int xValue, int yValue, boolean sendPs, WLCGGamePadBean gamePads) {
        // Case 3 sends each axis as its own V3 event and skips axes whose stored value has not
        // changed. Case 2 stores both axes and sends one packet of the whole pad. Any other type
        // sends two legacy per-axis packets.
        switch (GameSuperClass.getSdpType()) {
            case 3:
                if (sendPs) {
                    // The PS path converts the raw pair to PS stick values before comparing, so
                    // the bean fields hold converted values while PS emulation is on. An axis is
                    // also sent when its has-flag is false, so the first report goes out even if
                    // it equals the stored field value.
                    Point point_ps = GamePadUtils.convert2PsValue(xValue, yValue);
                    if (keyCode == 8199) {
                        if (gamePads.getsThumbLX() != point_ps.x || !gamePads.hasSThumbLX()) {
                            gamePads.setsThumbLX(point_ps.x);
                            sendPsGamePadEventBySdp(gsc, index, gamePads.getMockMode(), INPUT_V3_CODE.OP_XINPUT_THUMB_LX_VALUE, point_ps.x);
                        }
                        if (gamePads.getsThumbLY() != point_ps.y || !gamePads.hasSThumbLY()) {
                            gamePads.setsThumbLY(point_ps.y);
                            sendPsGamePadEventBySdp(gsc, index, gamePads.getMockMode(), INPUT_V3_CODE.OP_XINPUT_THUMB_LY_VALUE, point_ps.y);
                        }
                    } else if (keyCode == 8200) {
                        if (gamePads.getsThumbRX() != point_ps.x || !gamePads.hasSThumbRX()) {
                            gamePads.setsThumbRX(point_ps.x);
                            sendPsGamePadEventBySdp(gsc, index, gamePads.getMockMode(), INPUT_V3_CODE.OP_XINPUT_THUMB_RX_VALUE, point_ps.x);
                        }
                        if (gamePads.getsThumbRY() != point_ps.y || !gamePads.hasSThumbRY()) {
                            gamePads.setsThumbRY(point_ps.y);
                            sendPsGamePadEventBySdp(gsc, index, gamePads.getMockMode(), INPUT_V3_CODE.OP_XINPUT_THUMB_RY_VALUE, point_ps.y);
                        }
                    }
                } else {
                    // The Xbox path compares only the raw value, with no has-flag check, so a
                    // first report equal to the stored field value is not sent.
                    if (keyCode == 8199) {
                        if (gamePads.getsThumbLX() != xValue) {
                            gamePads.setsThumbLX(xValue);
                            gsc.XBoxInputV3Abs(index, INPUT_V3_CODE.OP_XINPUT_THUMB_LX_VALUE, xValue);
                        }
                        if (gamePads.getsThumbLY() != yValue) {
                            gamePads.setsThumbLY(yValue);
                            gsc.XBoxInputV3Abs(index, INPUT_V3_CODE.OP_XINPUT_THUMB_LY_VALUE, yValue);
                        }
                    } else if (keyCode == 8200) {
                        if (gamePads.getsThumbRX() != xValue) {
                            gamePads.setsThumbRX(xValue);
                            gsc.XBoxInputV3Abs(index, INPUT_V3_CODE.OP_XINPUT_THUMB_RX_VALUE, xValue);
                        }
                        if (gamePads.getsThumbRY() != yValue) {
                            gamePads.setsThumbRY(yValue);
                            gsc.XBoxInputV3Abs(index, INPUT_V3_CODE.OP_XINPUT_THUMB_RY_VALUE, yValue);
                        }
                    }
                }
                break;
            case 2:
                if (sendPs) {
                    // Case 2 writes both converted axes to the bean with no change check and
                    // always sends, because the packet carries the full pad state rather than the
                    // single axis.
                    Point point_ps = GamePadUtils.convert2PsValue(xValue, yValue);
                    if (keyCode == 8199) {
                        gamePads.setsThumbLX(point_ps.x);
                        gamePads.setsThumbLY(point_ps.y);
                    } else if (keyCode == 8200) {
                        gamePads.setsThumbRX(point_ps.x);
                        gamePads.setsThumbRY(point_ps.y);
                    }
                    // Mock mode 12 asks the packer for the PS4 form; any other mode passes false.
                    byte[] XinPutV2_ps = ProtoBufUtilsV2.getInstance().setPSKeyValue(gamePads, gamePads.getMockMode() == 12);
                    if (XinPutV2_ps != null) {
                        gsc.InputV2Abs(XinPutV2_ps, XinPutV2_ps.length);
                    }
                } else {
                    if (keyCode == 8199) {
                        gamePads.setsThumbLX(xValue);
                        gamePads.setsThumbLY(yValue);
                    } else if (keyCode == 8200) {
                        gamePads.setsThumbRX(xValue);
                        gamePads.setsThumbRY(yValue);
                    }
                    // The V2 packet is built from the stored pad state, which is why both axes are
                    // written to the bean before it is built.
                    byte[] XinPutV2 = ProtoBufUtilsV2.getInstance().setXinPutValue(index, gamePads);
                    if (XinPutV2 != null) {
                        gsc.InputV2Abs(XinPutV2, XinPutV2.length);
                    }
                }
                break;
            default:
                // In the legacy encoding, thumb_type 1 is the left stick and 2 the right, and the
                // third argument picks the axis, 1 for X and 2 for Y. A right-stick event
                // therefore sends (index, 2, 1, x) and then (index, 2, 2, y). A keyCode other than
                // 8199 or 8200 keeps thumb_type 1.
                byte[] bytes_thumb_x = null, bytes_thumb_y = null;
                int thumb_type = 1;
                if (keyCode == 8199) {
                    thumb_type = 1;
                    gamePads.setsThumbLX(xValue);
                    gamePads.setsThumbLY(yValue);
                } else if (keyCode == 8200) {
                    thumb_type = 2;
                    gamePads.setsThumbRX(xValue);
                    gamePads.setsThumbRY(yValue);
                }
                bytes_thumb_x = ProtoBufUtils.getInstance().setXinPutValue(index, thumb_type, 1, xValue);
                if (bytes_thumb_x != null) {
                    gsc.InputAbs(bytes_thumb_x, bytes_thumb_x.length);
                }
                bytes_thumb_y = ProtoBufUtils.getInstance().setXinPutValue(index, thumb_type, 2, yValue);
                if (bytes_thumb_y != null) {
                    gsc.InputAbs(bytes_thumb_y, bytes_thumb_y.length);
                }
                break;
        }
    }

    /**
     * 处理左扳机键（LT）或右扳机键（RT）输入事件
     * 根据当前游戏手柄的输入类型和扳机值，发送相应的输入事件到协议栈
     *
     * @param gsc      游戏代理对象
     * @param ind      游戏手柄的用户索引
     * @param keyCode  输入事件的键值，8201为LT，8208为RT
     * @param xValue   输入事件的X轴值
     * @param yValue   输入事件的Y轴值
     * @param sendPs   是否切换为ps手柄进行信息发送
     * @param gamePads 不同类型的游戏手柄联合抽象实体数据模型
     */
    private void sendAixLTRTInputEventBySdp(GameSuperClass gsc, int ind, int keyCode, int xValue, int yValue, boolean sendPs, WLCGGamePadBean gamePads) {
        // The left trigger (8201) takes its value from xValue and the right trigger (8208) from
        // yValue; the other argument is ignored.
        switch (GameSuperClass.getSdpType()) {
            case 3:
                // Case 3 sends the trigger value directly, without storing it in the bean and
                // without skipping repeated values.
                if (sendPs) {
                    if (keyCode == 8201) {
                        sendPsGamePadEventBySdp(gsc, ind, gamePads.getMockMode(), INPUT_V3_CODE.OP_XINPUT_LEFT_TRIGGER_VALUE, xValue);
                    } else if (keyCode == 8208) {
                        sendPsGamePadEventBySdp(gsc, ind, gamePads.getMockMode(), INPUT_V3_CODE.OP_XINPUT_RIGHT_TRIGGER_VALUE, yValue);
                    }
                } else {
                    if (keyCode == 8201) {
                        gsc.XBoxInputV3Abs(ind, INPUT_V3_CODE.OP_XINPUT_LEFT_TRIGGER_VALUE, xValue);
                    } else if (keyCode == 8208) {
                        gsc.XBoxInputV3Abs(ind, INPUT_V3_CODE.OP_XINPUT_RIGHT_TRIGGER_VALUE, yValue);
                    }
                }
                break;
            case 2:
                // Case 2 stores the trigger in the bean first, because both packers read the whole
                // pad state rather than the single value.
                if (keyCode == 8201) {
                    gamePads.setbLeftTrigger(xValue);
                } else if (keyCode == 8208) {
                    gamePads.setbRightTrigger(yValue);
                }
                byte[] XinPutV2 = null;
                if (sendPs) {
                    XinPutV2 = ProtoBufUtilsV2.getInstance().setPSKeyValue(gamePads, gamePads.getMockMode() == 12);
                } else {
                    XinPutV2 = ProtoBufUtilsV2.getInstance().setXinPutKeyValue(ind, gamePads);
                }
                if (XinPutV2 != null) {
                    gsc.InputV2Abs(XinPutV2, XinPutV2.length);
                }
                break;
            default:
                // Legacy triggers reuse the button packet with key codes 1048576 and 1048577, the
                // same values sendButton uses for digital LT/RT presses.
                byte[] bytesKeyValue = null;
                if (keyCode == 8201) {
                    bytesKeyValue = ProtoBufUtils.getInstance().setXinPutKeyValue(ind, 1048576, xValue);
                } else if (keyCode == 8208) {
                    bytesKeyValue = ProtoBufUtils.getInstance().setXinPutKeyValue(ind, 1048577, yValue);
                }
                if (bytesKeyValue != null) {
                    gsc.InputAbs(bytesKeyValue, bytesKeyValue.length);
                }
                break;
        }
    }

    /**
     * 调整游戏手柄的发送模式
     * 该方法根据设备的特性以及手柄的类型，决定是否以PlayStation游戏手柄模式发送事件
     *
     * @param gamePads 游戏手柄对象，包含手柄的状态和设置
     * @return 返回一个布尔值，表示是否应以PlayStation游戏手柄模式发送事件
     */
    private boolean sendAsPsGamePad(WLCGGamePadBean gamePads) {
        // The decision is made on the first call and stored in the bean. Later changes to the
        // server capabilities or the pad type do not change it for that bean.
        if (gamePads.hasSetASPsGamePad()) {
            //仅初始化一次，确定是否有必要强制模拟为ps手柄
            return gamePads.isSendAsPsGamePad();
        }
        boolean sendAsPs = false;

        GsSDPEntity.Function function = GameSuperClass.sGsSDPEntity.getF();
        // 仅在满足以下两个条件时，允许PS4、PS5手柄对应模拟ps手柄
        // 条件1：云端硬件允许（支持PS4手柄或PS5手柄）
        // 条件2：对应类型为PS4手柄、PS5手柄
        if ((function.isPs4() || function.isPs5()) && (gamePads.getPadType() == 60 || gamePads.getPadType() == 70)) {
            sendAsPs = true;
        }
        gamePads.setSendAsPsGamePad(sendAsPs);
        return sendAsPs;
    }

    /**
     * 根据不同类型的SDP发送游戏手柄按钮输入事件
     * 该方法根据协议要求，将按键输入事件转换为特定的信号并发送
     *
     * @param gsc      游戏设备的控制对象，用于发送输入事件
     * @param ind_user 用户的索引，对于多玩家游戏很重要
     * @param keyCode  映射后的按键值
     * @param value    按键的值，表示按钮的状态
     */
    private void sendGamePadButtonInputEventBySdp(GameSuperClass gsc, int ind_user, int keyCode, int value) {
        // Button state is read from the bean, which sendButton has already updated, so cases 3 and
        // 2 do not use the value argument. Only the legacy path sends the keyCode and value pair.
        WLCGGamePadBean gamePads = WLCGGamePadUtility.m_GamePads[ind_user];
        switch (GameSuperClass.getSdpType()) {
            case 3:
                // 扳机键（LT/RT）不通过按键值发送
                if ((keyCode & 0x100000) == 1048576 || (keyCode & 0x100001) == 1048577) {
                    return;
                }
                // V3 sends the full Xbox button mask under OP_XINPUT_BUTTONS_VALUE, not just the
                // key that changed.
                gsc.XBoxInputV3Abs(ind_user, INPUT_V3_CODE.OP_XINPUT_BUTTONS_VALUE, gamePads.getXboxWButtons());
                break;
            case 2:
                gamePads.setUserIndex(ind_user);
                byte[] XinPutV2 = ProtoBufUtilsV2.getInstance().setXinPutKeyValue(ind_user, gamePads);
                if (XinPutV2 != null) {
                    gsc.InputV2Abs(XinPutV2, XinPutV2.length);
                }
                break;
            default:
                // Legacy sends one packet per key: the mapped key code with its value, which is
                // 255 or 0 for triggers and the whole button mask for other buttons.
                byte[] bytes = ProtoBufUtils.getInstance().setXinPutKeyValue(ind_user, keyCode, value);
                if (bytes != null) {
                    gsc.InputAbs(bytes, bytes.length);
                }
                break;
        }
    }

    /**
     * 根据SDP类型发送PS游戏手柄的事件
     * 该方法将不同SDP类型的数据发送到对应的设备接口
     *
     * @param gsc         游戏实例，用于发送输入事件
     * @param user_index  用户索引，表示是哪个游戏玩家
     * @param mock_mode   设备模式，用于区分不同类型的手柄
     * @param operate_key 操作代码，表示具体的输入信号
     * @param key_value   信号值，表示输入信号的具体数据
     */
    private void sendPsGamePadEventBySdp(GameSuperClass gsc, int user_index, int mock_mode, int operate_key, int key_value) {
        // The pad is looked up by user_index. mock_mode 12 means PS4; under V3 any other mode is
        // sent as PS5.
        WLCGGamePadBean mDsGamePadData = WLCGGamePadUtility.m_GamePads[user_index];
        boolean isPs4Type = mock_mode == 12;
        byte[] bytes_ctrl = null;
        // Non-V3 SDP types pack the bean's current PS state, so operate_key and key_value are not
        // used here. Callers store the new value in the bean before calling.
        if (GameSuperClass.getSdpType() != 3) {
            //新协议PS手柄信号发送公共数据逻辑
            bytes_ctrl = ProtoBufUtilsV2.getInstance().setPSKeyValue(mDsGamePadData, isPs4Type);
            // Serial index wrap: at 255 or more, PS4 subtracts 256 (255 becomes -1) while PS5
            // restarts at 0. The check runs after the packet is built, so the index 255 is still
            // sent once.
            if (mDsGamePadData.getSerialIndex() >= 255) {
                if (isPs4Type) {
                    mDsGamePadData.setSerialIndex(mDsGamePadData.getSerialIndex() - 256);
                } else {
                    mDsGamePadData.setSerialIndex(0);
                }
            }
            if (bytes_ctrl != null) {
                gsc.InputV2Abs(bytes_ctrl, bytes_ctrl.length);
            }
        } else {
            // V3 sends the single changed code and value together with the bean's serial index,
            // using the PS4 call or the PS5 call by mock mode.
            if (isPs4Type) {
                WLLog.debug_d(LOG_TAG, "ps4-event: user_index = " + user_index + ",code = " + operate_key + ",value = " + key_value);
                gsc.Ps4InputV3Abs(user_index, mDsGamePadData.getSerialIndex(), operate_key, key_value);
            } else {
                WLLog.debug_d(LOG_TAG, "ps5-event: user_index = " + user_index + ",code = " + operate_key + ",value = " + key_value);
                gsc.Ps5InputV3Abs(user_index, mDsGamePadData.getSerialIndex(), operate_key, key_value);
            }
            // This is the same wrap as the V2 branch, applied after the V3 call so that the
            // current index is sent first.
            if (mDsGamePadData.getSerialIndex() >= 255) {
                if (isPs4Type) {
                    mDsGamePadData.setSerialIndex(mDsGamePadData.getSerialIndex() - 256);
                } else {
                    mDsGamePadData.setSerialIndex(0);
                }
            }
        }
    }

    /**
     * 发送十字键输入事件到设备
     * 根据不同的协议版本，发送相应格式的十字键输入事件
     *
     * @param gsc       设备上下文，用于发送输入事件
     * @param index     设备索引，用于标识游戏手柄编号
     * @param gamePads  游戏手柄对象，包含手柄按键值
     */
    private void sendSHIZIInputEventBySdp(GameSuperClass gsc, int index, WLCGGamePadBean gamePads) {
        switch (GameSuperClass.getSdpType()) {
            case 3:
                // The d-pad bits live in the Xbox button mask, so V3 resends the whole mask.
                gsc.XBoxInputV3Abs(index, INPUT_V3_CODE.OP_XINPUT_BUTTONS_VALUE, gamePads.getXboxWButtons());
                break;
            case 2:
                byte[] XinPutV2 = ProtoBufUtilsV2.getInstance().setXinPutKeyValue(index, gamePads);
                WLLog.e(TAG, "onGamePadAxisEvent: 十字键" + gamePads.getXboxWButtons());
                if (XinPutV2 != null) {
                    gsc.InputV2Abs(XinPutV2, XinPutV2.length);
                }
                break;
            default:
                // The legacy path sends the button mask under key code 2.
                byte[] bytes = ProtoBufUtils.getInstance().setXinPutKeyValue(index, 2, gamePads.getXboxWButtons());
                if (bytes != null) {
                    gsc.InputAbs(bytes, bytes.length);
                }
                break;
        }
    }

    /**
     * 检测到连接的手柄，需要发送手柄连接状态到协议栈
     * 该方法的目的是处理游戏手柄的连接状态更新
     * 更新游戏手柄的连接状态，并根据需要向服务器端发送相应的事件
     *
     * @param gsc         游戏类的实例接口，用于传递输入事件
     * @param user_index  用户的索引，用于标识不同的游戏手柄
     * @param connect     连接状态，true表示连接成功，false表示断开连接
     * @param device_mode 设备模式，用于确定发送连接状态的方式
     */
    @Override
    public void UpdateGamePadConnectState(GameSuperClass gsc, int user_index, boolean connect, int device_mode) {
        WLCGGamePadBean gamePads = WLCGGamePadUtility.m_GamePads[user_index];
        // 判断是不是3.x的kernel 或者4.x的kernel
        if (WLCGGamePadUtility.KERNEL_OS_VERSION == null) {
            WLCGGamePadUtility.KERNEL_OS_VERSION = gsc.GetKernelVersionAbs();
            WLLog.debug_i(TAG, "KERNEL_OS_VERSION = " + WLCGGamePadUtility.KERNEL_OS_VERSION);
            if (WLCGGamePadUtility.IS_KERNEL_3 == null) {
                WLCGGamePadUtility.IS_KERNEL_3 = (WLCGGamePadUtility.KERNEL_OS_VERSION != null && WLCGGamePadUtility.KERNEL_OS_VERSION.startsWith("3."));
            }
            if (WLCGGamePadUtility.IS_KERNEL_4 == null) {
                WLCGGamePadUtility.IS_KERNEL_4 = (WLCGGamePadUtility.KERNEL_OS_VERSION != null && WLCGGamePadUtility.KERNEL_OS_VERSION.startsWith("4."));
            }
        }
        // Nothing is sent unless the session is running and the connect value differs from the
        // last one sent; a null stored status means none has been sent yet. sendAxis and
        // sendButton call this with true on every event while isConnect holds, so after the first
        // send those calls do nothing.
        if (GameSuperClass.isRunning && (gamePads.getSendGsGamePadConnectStatus() == null || gamePads.getSendGsGamePadConnectStatus() != connect)) {
            //记录已发送的连接状态，状态未变化时不重复发送
            gamePads.setSendGsGamePadConnectStatus(connect);

            // The mock mode is set here: 11 for Xbox, 12 for PS4 and 13 for PS5. The PS helpers
            // later read it through getMockMode(). needMockAsPs4 receives device_mode, which
            // sendAxis and sendButton pass as the pad type.
            if (sendAsPsGamePad(gamePads)) {
                if (needMockAsPs4(device_mode)) {
                    //对应模拟为ps4的SDP模式
                    gamePads.setMockMode(12);
                } else {
                    //对应模拟为ps5的SDP模式
                    gamePads.setMockMode(13);
                }
            } else {
                //默认对应xbox的SDP模式
                gamePads.setMockMode(11);
            }
            // V3 reports the chosen mock mode, while the V2 packet carries the caller's
            // device_mode instead.
            if (GameSuperClass.getSdpType() == 3) {
                gsc.GamePadStatusEventV3Abs(user_index, gamePads.getMockMode(), connect);
            } else {
                byte[] gamepad_status_bytes = ProtoBufUtilsV2.getInstance().setGamePadConnectStatus(connect, user_index, device_mode);
                if (gamepad_status_bytes != null) {
                    gsc.InputV2Abs(gamepad_status_bytes, gamepad_status_bytes.length);
                }
            }
        }
    }

    /**
     * 实体手柄未连接，但强制虚拟手柄在线，需要发送手柄连接状态到协议栈
     * <p>
     * 该方法用于模拟游戏手柄的连接状态，当实体手柄未连接时，通过该方法来强制虚拟手柄在线
     *
     * @param gsc        游戏类的实例
     * @param user_index 用户的索引，用于标识不同的玩家或设备
     * @param online     虚拟手柄的在线状态，true表示在线，false表示离线
     * @param mock_mode  模拟的SDP模式，用于指定虚拟手柄遵循的数据协议
     */
    @Override
    public void mockUpdateGamePadConnectState(GameSuperClass gsc, int user_index, boolean online, int mock_mode) {
        // Unlike UpdateGamePadConnectState, this sends on every call while the game is running,
        // with no change check. It passes mock_mode straight through and leaves the bean
        // untouched.
        if (GameSuperClass.isRunning) {
            if (GameSuperClass.getSdpType() == 3) {
                gsc.GamePadStatusEventV3Abs(user_index, mock_mode, online);
            } else {
                byte[] gamepad_status_bytes = ProtoBufUtilsV2.getInstance().setGamePadConnectStatus(online, user_index, mock_mode);
                if (gamepad_status_bytes != null) {
                    gsc.InputV2Abs(gamepad_status_bytes, gamepad_status_bytes.length);
                }
            }
        }
    }

    /**
     * PS游戏手柄事件处理
     * <p>
     * 该方法用于处理PS游戏手柄按键输入事件
     *
     * @param gsc            游戏事件监听器
     * @param ind_user       游戏手柄的索引
     * @param keyCode        按键代码
     * @param action         按键动作类型
     * @param sendDeviceMode 发送设备的模式
     */
    public void onPSGamePadButtonEvent(GameSuperClass gsc, int ind_user, int keyCode, int action, int sendDeviceMode) {
        WLLog.debug_w(LOG_TAG, "onPSGamePadButtonEvent : keycode: " + keyCode + ", action:" + action + "sendDeviceMode:" + sendDeviceMode);
        // Key values come from the PS5 map for every PS-emulated pad, including PS4 emulation.
        int keyValue = WLCGGamePadUtility.m_PS5GamePadMap.get(keyCode);//键值
        int eventPsButtons = 0;
        int eventKeyValue = 0;
        //8210 或 0 是 按下
        int onOff = (action == 8210 || action == KeyEvent.ACTION_DOWN) ? 1 : 0;//按下1 抬起0
        // Every event increments the serial index before the switch, including releases and keys
        // that send nothing.
        WLCGGamePadBean gamePads = WLCGGamePadUtility.m_GamePads[ind_user];
        gamePads.setUserIndex(ind_user);
        gamePads.addSerialIndex();

        switch (keyCode) {
            case KeyEvent.KEYCODE_BUTTON_A://X
            case KeyEvent.KEYCODE_BUTTON_B://O
            case KeyEvent.KEYCODE_BUTTON_X://SQUARE
            case KeyEvent.KEYCODE_BUTTON_Y://TRIANGLE
                eventPsButtons = gamePads.getPsWButtons1();
                // Face buttons set or clear their value in the first mask, and the whole mask is
                // sent as the pad-buttons value. For example, mask 0x30 with the release of a key
                // valued 0x10 gives 0x20.
                eventKeyValue = onOff == 1 ? (eventPsButtons | keyValue) : (eventPsButtons & ~keyValue);
                gamePads.setPsWButtons1(eventKeyValue);
                sendPsGamePadEventBySdp(gsc, ind_user, sendDeviceMode, GamePadEventProtocol.INPUT_V3_CODE.OP_PS_INPUT_PAD_BUTTONS, eventKeyValue);
                break;
            case KeyEvent.KEYCODE_DPAD_UP://NORTH
            case KeyEvent.KEYCODE_DPAD_DOWN://SOUTH
            case KeyEvent.KEYCODE_DPAD_LEFT://WEST
            case KeyEvent.KEYCODE_DPAD_RIGHT://EAST
                // The first mask also holds the d-pad direction. A press clears the values 8 (the
                // centre value), 2, 4 and 6, then ORs in the key's value, and psPadsKeys records
                // the directions that are held.
                eventPsButtons = gamePads.getPsWButtons1();
                eventKeyValue = eventPsButtons;
                if (onOff == 1) {
                    if ((eventKeyValue & 8) != 0) {
                        eventKeyValue &= ~8;
                    }
                    if ((eventKeyValue & 2) != 0) {
                        eventKeyValue &= ~2;
                    }
                    if ((eventKeyValue & 4) != 0) {
                        eventKeyValue &= ~4;
                    }
                    if ((eventKeyValue & 6) != 0) {
                        eventKeyValue &= ~6;
                    }
                    eventKeyValue |= keyValue;
                    gamePads.getPsPadsKeys().add(keyValue);
                } else {
                    // A release clears the key's value only if it was recorded as held. Once no
                    // direction is held, 8 is set so the pad reports centre.
                    if (gamePads.getPsPadsKeys().contains(keyValue)) {
                        gamePads.getPsPadsKeys().remove(keyValue);
                        eventKeyValue &= ~keyValue;
                    }
                    // 方向键全部抬起时回到中心位置
                    if (gamePads.getPsPadsKeys().isEmpty()) {
                        if ((eventKeyValue & 8) == 0) {
                            eventKeyValue |= 8;
                        }
                    }
                }
                gamePads.setPsWButtons1(eventKeyValue);
                sendPsGamePadEventBySdp(gsc, ind_user, sendDeviceMode, GamePadEventProtocol.INPUT_V3_CODE.OP_PS_INPUT_PAD_BUTTONS, eventKeyValue);
                break;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BUTTON_START:
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_BUTTON_L1://L1
            case KeyEvent.KEYCODE_BUTTON_R1://R1
            case KeyEvent.KEYCODE_BUTTON_THUMBL://左摇杆
            case KeyEvent.KEYCODE_BUTTON_THUMBR://右摇杆
                // System, shoulder and stick-click buttons use the second mask and the
                // OP_PS_INPUT_CUS_BUTTONS code.
                eventPsButtons = gamePads.getPsWButtons2();
                eventKeyValue = onOff == 1 ? (eventPsButtons | keyValue) : (eventPsButtons & ~keyValue);
                gamePads.setPsWButtons2(eventKeyValue);
                sendPsGamePadEventBySdp(gsc, ind_user, sendDeviceMode, GamePadEventProtocol.INPUT_V3_CODE.OP_PS_INPUT_CUS_BUTTONS, eventKeyValue);
                break;
            default:
                // Any other key only updates the third mask in the bean; no event is sent from
                // this branch.
                eventPsButtons = gamePads.getPsWButtons3();
                eventKeyValue = onOff == 1 ? (eventPsButtons | keyValue) : (eventPsButtons & ~keyValue);
                gamePads.setPsWButtons3(eventKeyValue);
                break;
        }
    }

    @Override
    public void resetData() {
        // This is the same reset call the constructor makes through resetData.
        WLCGGamePadUtility.resetValue();
    }

    /**
     * 发送游戏手柄的轴向信号到设备
     *
     * @param gsc       游戏代理对象
     * @param index     游戏手柄设备的索引
     * @param keyCode   设备按键的编码
     * @param xValue    x轴向的数值
     * @param yValue    y轴向的数值
     */
    @Override
    public void sendAxis(GameSuperClass gsc, int index, int keyCode, int xValue, int yValue) {
        // Input is dropped only when the game is not running and this client is not a control
        // client.
        if (!GameSuperClass.isRunning && !GameSuperClass.mGameConfigParams.isControlClient) {
            return;
        }
        // Indices above 3 fold to slot 0 of m_GamePads; lower indices are used as given.
        if (index > 3) {
            index = 0;
        }
        WLCGGamePadBean gamePads = WLCGGamePadUtility.m_GamePads[index];
        // The connect state is pushed first because that call sets the mock mode the PS helpers
        // read. Once the state is unchanged, it sends nothing.
        if (GameSuperClass.isConnect) {
            //发送连接状态
            UpdateGamePadConnectState(gsc, index, true, gamePads.getPadType());
        }
        // sendPs stays fixed for this bean after its first evaluation in sendAsPsGamePad.
        boolean sendPs = sendAsPsGamePad(gamePads);

        switch (keyCode) {
            case 8199:
            case 8200:
                //左右摇杆
                WLLog.debug_w(LOG_TAG, index + "--左/右摇杆:" + keyCode + "---xValue:" + xValue + "---yValue:" + yValue);
                sendAixLRXYInputEventBySdp(gsc, index, keyCode, xValue, yValue, sendPs, gamePads);
                break;
            case 8201:
            case 8208:
                //LT/RT
                WLLog.debug_w(LOG_TAG, index + "--LT/RT:" + keyCode + "---xValue:" + xValue + "---yValue:" + yValue);
                sendAixLTRTInputEventBySdp(gsc, index, keyCode, xValue, yValue, sendPs, gamePads);
                break;
            case 8209:
                //十字
                WLLog.debug_w(LOG_TAG, index + "--十字键:" + keyCode + "---xValue:" + xValue + "---yValue:" + yValue);
                // PS emulation of the d-pad also needs an SDP type above 1. On type 1 or lower,
                // the d-pad is sent as Xbox bits even for a PS pad.
                sendPs = GameSuperClass.getSdpType() > 1 && sendAsPsGamePad(gamePads);
                if (sendPs) {
                    // Clears the low four bits (values 1 to 8) of the first mask, then writes one
                    // direction value derived from the two axes.
                    int eventPsButtons = gamePads.getPsWButtons1();
                    int eventKeyValue = eventPsButtons;
                    if ((eventKeyValue & 8) != 0) {
                        eventKeyValue &= ~8;
                    }
                    if ((eventKeyValue & 2) != 0) {
                        eventKeyValue &= ~2;
                    }
                    if ((eventKeyValue & 4) != 0) {
                        eventKeyValue &= ~4;
                    }
                    if ((eventKeyValue & 6) != 0) {
                        eventKeyValue &= ~6;
                    }
                    if ((eventKeyValue & 1) != 0) {
                        eventKeyValue &= ~1;
                    }
                    if ((eventKeyValue & 3) != 0) {
                        eventKeyValue &= ~3;
                    }
                    if ((eventKeyValue & 5) != 0) {
                        eventKeyValue &= ~5;
                    }
                    if ((eventKeyValue & 7) != 0) {
                        eventKeyValue &= ~7;
                    }
                    // Because xValue and yValue are ints, > 0.9 means at least 1 and < -0.9 means
                    // at most -1. Diagonals give 3, 1, 5 and 7, single axes give 2, 4 and 6, and y
                    // <= -1 alone leaves 0; for example, x = 1 and y = -1 yields 1. Any nonzero
                    // value passes one of these tests, so the final else runs only at (0, 0) and
                    // sets the centre value 8.
                    if (xValue > 0.9 && (yValue > 0.9)) {
                        eventKeyValue |= 3;
                    } else if (xValue > 0.9 && (yValue < -0.9)) {
                        eventKeyValue |= 1;
                    } else if (xValue < -0.9 && (yValue > 0.9)) {
                        eventKeyValue |= 5;
                    } else if (xValue < -0.9 && (yValue < -0.9)) {
                        eventKeyValue |= 7;
                    } else if (xValue > 0.9) {
                        eventKeyValue |= 2;
                    } else if (yValue > 0.9) {
                        eventKeyValue |= 4;
                    } else if (xValue < -0.9) {
                        eventKeyValue |= 6;
                    } else if (yValue < -0.9) {
                        eventKeyValue |= 0;
                    } else {
                        if (Math.abs(yValue) < 0.1) {
                            if ((eventKeyValue & 8) == 0) {
                                eventKeyValue |= 8;
                            }
                        } else if (Math.abs(xValue) < 0.1) {
                            if ((eventKeyValue & 8) == 0) {
                                eventKeyValue |= 8;
                            }
                        }
                    }
                    // The new mask is stored and the serial index incremented before sending,
                    // because the non-V3 PS path packs the bean's state.
                    gamePads.setPsWButtons1(eventKeyValue);
                    gamePads.setUserIndex(index);
                    gamePads.addSerialIndex();
                    sendPsGamePadEventBySdp(gsc, index, gamePads.getMockMode(), INPUT_V3_CODE.OP_PS_INPUT_PAD_BUTTONS, eventKeyValue);
                } else {
                    // Xbox d-pad: X sets bit 3 when it is 1 or more and bit 2 when it is -1 or
                    // less, and Y sets bit 1 or bit 0 the same way. An axis of exactly 0 clears
                    // both of its bits. For example, x = 1 and y = -1 adds bits 3 and 0, which is
                    // 9, to the other buttons.
                    if (xValue > 0.9) {
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() | (1 << 3));
                    } else if (Math.abs(xValue) < 0.1) {
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() & ~(1 << 3));
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() & ~(1 << 2));
                    } else if (xValue < -0.9) {
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() | (1 << 2));
                    }
                    if (yValue > 0.9) {
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() | (1 << 1));
                    } else if (Math.abs(yValue) < 0.1) {
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() & ~(1 << 1));
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() & ~(1 << 0));
                    } else if (yValue < -0.9) {
                        gamePads.setXboxWButtons(gamePads.getXboxWButtons() | (1 << 0));
                    }
                    sendSHIZIInputEventBySdp(gsc, index, gamePads);
                }
                break;
        }
    }

    /**
     * 发送按键事件到游戏控制器
     * 该方法根据当前游戏手柄的状态和输入的按键信息，决定如何将按键事件发送到游戏中
     * 它支持多种游戏手柄类型和协议版本，确保按键事件能够正确传递
     *
     * @param gsc      游戏的实例，用于按键信息的传递
     * @param index    游戏手柄的索引
     * @param keyCode  按键的编码，标识不同的按键
     * @param keyEvent 按键的事件，如按下或释放
     */
    @Override
    public void sendButton(GameSuperClass gsc, int index, int keyCode, int keyEvent) {
        // Same early exit and index folding as sendAxis.
        if (!GameSuperClass.isRunning && !GameSuperClass.mGameConfigParams.isControlClient) {
            return;
        }
        if (index > 3) {
            index = 0;
        }
        WLCGGamePadBean gamePads = WLCGGamePadUtility.m_GamePads[index];
        if (GameSuperClass.isConnect) {
            //发送连接状态
            UpdateGamePadConnectState(gsc, index, true, gamePads.getPadType());
        }
        // PS-emulated pads on SDP types above 1 go entirely to onPSGamePadButtonEvent with the
        // bean's mock mode, and the Xbox mapping below is skipped.
        boolean sendPs = GameSuperClass.getSdpType() > 1 && sendAsPsGamePad(gamePads);
        if (sendPs) {
            onPSGamePadButtonEvent(gsc, index, keyCode, keyEvent, gamePads.getMockMode());
            return;
        }
        int keyValue = WLCGGamePadUtility.m_GamePadMap.get(keyCode);//映射键
        //值为0跳出程序
        if (keyValue == 0) {
            return;
        }
        int onOff = (keyEvent == 8210 || keyEvent == KeyEvent.ACTION_DOWN) ? 1 : 0;//按下1 抬起0
        int value;
        // Non-trigger keys set or clear their value in the Xbox mask, and value becomes the whole
        // mask; for example, 0x10 plus a press of 0x20 gives 0x30. Triggers leave the mask
        // untouched.
        if (keyValue == 1048576 || keyValue == 1048577) {
            //LT/RT 按下为最大值，抬起为0
            value = onOff == 1 ? 255 : 0;
        } else {
            gamePads.setXboxWButtons(onOff == 1 ? (gamePads.getXboxWButtons() | keyValue) : (gamePads.getXboxWButtons() & ~keyValue));
            value = gamePads.getXboxWButtons();
        }

        //同时按下L1+SELECT(BACK) 就显示设置界面
        if ((gamePads.getXboxWButtons() & (1 << 8)) != 0 && (gamePads.getXboxWButtons() & (1 << 5)) != 0) {
            // When bits 8 and 5 are both set, the mask is cleared and UI request 23 is raised with
            // the menu string. value was read before the clear, so the legacy path still sends the
            // old mask, while V3 sends the cleared mask from the bean.
            WLLog.w("CU_Android", "同时按下L1+SELECT(BACK)就显示设置界面");
            gamePads.setXboxWButtons(0);
            gsc.handleUIRequest(23, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_show_menu));
        }
        // The mapped keyValue, not the raw Android keyCode, is passed to the SDP sender.
        sendGamePadButtonInputEventBySdp(gsc, index, keyValue, value);
    }
}
