package com.welbenia.common.mmkv;

import com.tencent.mmkv.MMKV;

import unnamed.MMKVOwner;

/**
 * The app's key-value store: the default MMKV that MmkvInitializer opens at start-up. getMmkv()
 * is null until then, so callers read and write through a safe call.
 */
public class PMMKV {
    public static final PMMKV instance = new PMMKV();

    private PMMKV() {
    }

    public static PMMKV getInstance() {
        return instance;
    }

    public static PMMKV instance() {
        return instance;
    }

    public static PMMKV get() {
        return instance;
    }

    public MMKV getMmkv() {
        return MMKVOwner.DefaultOwnerHolder.getDefault();
    }
}
