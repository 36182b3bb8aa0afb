/*
 * Kinds of input-method data that can be resent: key events, input box position and attributes,
 * and messages.
 */
package com.obrevo.entities;

public enum ImeResendTypeEnum {

    /**
     * 键盘事件
     */
    sendKeyEvent,
    /**
     * 输入框位置
     */
    sendCloudImeHeightRatio,
    /**
     * 输入框属性
     */
    sendCloudImeParam,
    /**
     * 消息
     */
    sendMsg

}
