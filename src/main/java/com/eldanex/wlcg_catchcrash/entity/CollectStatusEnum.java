/*
 * Maps the numeric collect status from the fetched CDN config to a switch state: negative values
 * mark failure states, 1 opens all switches and 2 closes them all.
 */
package com.eldanex.wlcg_catchcrash.entity;

import androidx.annotation.Keep;

@Keep
public enum CollectStatusEnum {
    ERROR_CONFIG(-100, "一般不会出现（cdn信息中的CollectStatus出现sdk没有的配置值时会出现），全关"),
    PARSE_CONFIG_FAILED(-90, "解析获取到的cdn配置信息失败（一般是配置的格式没按照约定来），全关"),
    GET_CONFIG_FAILED(-80, "配置获取失败(主备cdn地址请求均失败)"),
    OPEN_ALL(1, "所有开关都打开"),
    CLOSE_ALL(2, "所有开关都关闭"),
    ;

    public final int value;
    public final String explain;

    CollectStatusEnum(int value, String explain) {
        this.value = value;
        this.explain = explain;
    }

    /**
     * Linear scan over the constants; an unknown value such as 0 or 3 falls back to ERROR_CONFIG,
     * which the descriptions treat as everything closed.
     */
    public static CollectStatusEnum create(int value) {
        for (CollectStatusEnum de : CollectStatusEnum.values()) {
            if (de.value == value) {
                return de;
            }
        }
        // 不认识的value，保守起见都不收集
        return ERROR_CONFIG;
    }

    @Override
    public String toString() {
        return "CollectStatusEnum{" +
                "value=" + value +
                ", explain='" + explain + '\'' +
                '}';
    }
}
