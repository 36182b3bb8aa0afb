/*
 * Options for how GameContainer.getTouchPoint maps a touch onto video coordinates.
 */
package com.obrevo.media.entity;

public enum GetTouchLocationEnum {
    /**
     * 默认点击处理方式，会校验点击位置是否落在控件范围内
     */
    default_get,
    /**
     * 多window观察（多屏，分屏等）情况使用，不再去计算边界，直接返回除以缩放系数后的坐标。
     */
    inMultiWindowMod,
    /**
     * 仅仅除以缩放系数
     */
    noOptimization
}
