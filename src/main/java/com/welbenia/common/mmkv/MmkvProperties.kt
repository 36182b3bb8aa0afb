package com.welbenia.common.mmkv

import kotlin.properties.ReadWriteProperty
import unnamed.MMKVOwner
import unnamed.MmkvDelegate

/**
 * Property delegates stored in the owner's MMKV. An empty key stores the value under the
 * property's name.
 */
@JvmName("mmkvIntOf")
fun mmkvInt(owner: MMKVOwner, default: Int = 0, key: String = ""): ReadWriteProperty<MMKVOwner, Int> =
    MmkvDelegate({ owner.mmkv.decodeInt(it, default) }, { owner.mmkv.encode(it.first, it.second) }, key)

@JvmName("mmkvLongOf")
fun mmkvLong(owner: MMKVOwner, default: Long = 0L, key: String = ""): ReadWriteProperty<MMKVOwner, Long> =
    MmkvDelegate({ owner.mmkv.decodeLong(it, default) }, { owner.mmkv.encode(it.first, it.second) }, key)

fun MMKVOwner.mmkvInt(default: Int = 0, key: String = ""): ReadWriteProperty<MMKVOwner, Int> =
    mmkvInt(this, default, key)

fun MMKVOwner.mmkvLong(default: Long = 0L, key: String = ""): ReadWriteProperty<MMKVOwner, Long> =
    mmkvLong(this, default, key)

fun MMKVOwner.mmkvBool(default: Boolean = false, key: String = ""): ReadWriteProperty<MMKVOwner, Boolean> =
    MmkvDelegate({ mmkv.decodeBool(it, default) }, { mmkv.encode(it.first, it.second) }, key)

