package com.obrevo.entities;

/**
 * 加密方式
 */
public enum  EncryptModeEnum {
    //方式1
    ONLY_METHODKEY (),
    //方式2
    ONLY_AESKEY(),
    //方式3
    METHODKEY_AESKEY(),
    //方式4
    METHODKEY_AESKEY_MD5(),
    //方式5
    AESKEY_METHODKEY(),
    //方式6
    AESKEY_METHODKEY_MD5()
    ;
}
