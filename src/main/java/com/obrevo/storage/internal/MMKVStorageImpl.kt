/*
 * Provides key-value storage on top of MMKV, keyed by the storage name passed to the constructor.
 * initImpl opens the MMKV instance for that name and moves any same-named SharedPreferences
 * entries into it. Until initImpl runs, the getters return their defaults and writes, removes and
 * clears do nothing. save dispatches on the value's runtime type, and set values pass through the
 * file-private extension at the end.
 */
package com.obrevo.storage.internal

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog

class MMKVStorageImpl : AbstractStorage {
    /**
     * Stays null until initImpl assigns it; every accessor checks it first.
     */
    private var mMMKV: MMKV? = null
    override fun initImpl(context: Context) {
        MMKV.initialize(context)
        mMMKV = MMKV.mmkvWithID(name)
        // Migrate any existing SharedPreferences with the same name into MMKV, then clear them
        val preferences: SharedPreferences? = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val preferencesAll = preferences?.all
        // Migration runs only when the preferences file holds entries, so later inits find it
        // cleared and skip the import.
        if (preferences != null && !preferencesAll.isNullOrEmpty()) {
            val sharedPreferencesImportCount = mMMKV?.importFromSharedPreferences(preferences)
            preferences.edit().clear().apply()
            WLLog.d(TAG, "init,importFromSharedPreferences $sharedPreferencesImportCount")
        }
    }

    constructor(name: String) : super(name) {
        // TAG is set here, before initImpl or any accessor can log with it.
        TAG = WLCGTAGUtils.buildStorageLogTAG("MMKV")
    }

    override fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return if (mMMKV != null) mMMKV!!.decodeBool(key, defaultValue) else defaultValue
    }

    override fun getInt(key: String): Int {
        return getInt(key, 0)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return if (mMMKV != null) mMMKV!!.decodeInt(key, defaultValue) else defaultValue
    }

    override fun getFloat(key: String): Float {
        return getFloat(key, 0f)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return if (mMMKV != null) mMMKV!!.decodeFloat(key, defaultValue) else defaultValue
    }

    override fun getLong(key: String): Long {
        return getLong(key, 0)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return if (mMMKV != null) mMMKV!!.decodeLong(key, defaultValue) else defaultValue
    }

    override fun getDouble(key: String): Double {
        return getDouble(key, 0.0)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return if (mMMKV != null) mMMKV!!.decodeDouble(key, defaultValue) else defaultValue
    }

    override fun getSet(key: String): Set<String?>? {
        return getSet(key, null)
    }

    /**
     * A null from decodeStringSet keeps the caller's default, so getSet("k") on a missing key
     * returns null.
     */
    override fun getSet(key: String, defaultValue: Set<String?>?): Set<String?>? {
        var defaultValue = defaultValue
        if (mMMKV != null) {
            val result = mMMKV!!.decodeStringSet(key, defaultValue)
            if (result != null) {
                defaultValue = result
            }
        }
        return defaultValue
    }

    override fun getString(key: String): String {
        return getString(key, "")
    }

    override fun getString(key: String, defaultValue: String): String {
        // A missing instance or a null decode both fall back to the default, so getString("k") on
        // an unset key returns an empty string.
        val result = if (mMMKV != null) mMMKV!!.decodeString(key, defaultValue) else null
        return result ?: defaultValue
    }

    /**
     * Types other than the seven branches below, such as a List or a Byte, are only logged and
     * never stored.
     */
    override fun save(key: String, value: Any) {
        if (value is Boolean) {
            if (mMMKV != null) {
                mMMKV!!.encode(key, value)
            }
        } else if (value is Int) {
            if (mMMKV != null) {
                mMMKV!!.encode(key, value)
            }
        } else if (value is Long) {
            if (mMMKV != null) {
                mMMKV!!.encode(key, value)
            }
        } else if (value is Float) {
            if (mMMKV != null) {
                mMMKV!!.encode(key, value)
            }
        } else if (value is Double) {
            if (mMMKV != null) {
                mMMKV!!.encode(key, value)
            }
        } else if (value is String) {
            if (mMMKV != null) {
                mMMKV!!.encode(key, value)
            }
        } else if (value is Set<*>) {
            if (mMMKV != null) {
                mMMKV!!.encode(key, value)
            }
        } else {
            WLLog.d(TAG, "unknown type: " + value.javaClass)
        }
    }

    fun checkMMKV() {
        if (mMMKV==null){
            WLLog.d(TAG, "checkMMKV mMMKV{$name} = null")
        }
    }

    override fun save(map: Map<String, Any>) {
        for((key,value) in map){
            // Empty keys are skipped without logging, so a map of {"" to 1, "a" to 2} writes only
            // "a".
            if (TextUtils.isEmpty(key))continue
            save(key,value)
        }
    }

    override fun remove(key: String) {
        WLLog.d(TAG, "[$name]remove key=$key")
        mMMKV?.remove(key)
    }

    override fun clearAll() {
        WLLog.d(TAG, "[$name]clearAll")
        mMMKV?.clearAll()
    }
}

// Stores only the String elements of the set; nothing is written when none remain
private fun MMKV.encode(key: String, value: Set<*>) {
    // setOf("a", 1, null) becomes {"a"}; when the filtered set is empty, any earlier value under
    // the key is left unchanged.
    val filterValue: Set<String> = value.filterIsInstance<String>().toSet()
    if (filterValue.isNotEmpty()) {
        E(key, filterValue)
    }
}
