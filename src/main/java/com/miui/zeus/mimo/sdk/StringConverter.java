package com.miui.zeus.mimo.sdk;

/**
 * Single-method string mapping, so an implementation can be supplied as a lambda.
 */
public interface StringConverter {
    /**
     * 转化字符串
     */
    String transform(String string);
}
