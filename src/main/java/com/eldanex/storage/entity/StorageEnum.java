package com.eldanex.storage.entity;

/**
 * Which store the storage factory hands out.
 */
public enum StorageEnum {
    SharedPreference,
    MMKV
}
