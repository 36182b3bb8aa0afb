package com.obrevo.entities;

// mobile端重发消息定义
// 命令字
public enum ResendDataEnum {
    /**
     * 设置游戏分辨率
     */
    SetGameResolution,
}
