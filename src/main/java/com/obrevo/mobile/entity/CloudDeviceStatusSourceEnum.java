package com.obrevo.mobile.entity;

/**
 * 查询来源
 */
public enum CloudDeviceStatusSourceEnum {
    //查询状态
    queryStatus,

    //来自gs
    fromGS

}
