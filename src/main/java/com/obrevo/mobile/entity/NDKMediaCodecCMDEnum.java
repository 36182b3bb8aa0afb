/*
 * Lists native MediaCodec commands, pairing each command string in cmd with a Chinese description.
 * The string is separate from the constant's name(); for example, init carries
 * "initMediaCodecType".
 */
package com.obrevo.mobile.entity;

public enum NDKMediaCodecCMDEnum {

    init("initMediaCodecType", "NDKMediaCodec初始化"),

    make("NDKMediaCodecMake", "NDKMediaCodec创建"),

    start("NDKMediaCodecStart", "NDKMediaCodec启动"),

    stop("NDKMediaCodecStop", "NDKMediaCodec停止"),

    release("NDKMediaCodecRelease", "NDKMediaCodec释放"),

    FixNDKRendGrayBars("FixNDKRendGrayBars", "NDKMediaCodec渲染灰边修复"),
    ;
    public String cmd;
    public String desc;

    NDKMediaCodecCMDEnum(String name, String desc) {
        this.cmd = name;
        this.desc = desc;
    }
}
