package com.xiaomi.httpdns.api;

/**
 * SDK内部数据
 */
public interface Inner {

}
