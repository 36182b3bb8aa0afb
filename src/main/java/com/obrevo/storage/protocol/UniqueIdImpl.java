/*
 * Supplies a device identifier to GetUniqueIdListener callers and reuses it once stored. On a
 * miss, a background task tries sources in this order: the Widevine MediaDrm device id, then two
 * Settings.System values, then an MD5 hash of Build fields, and finally a random UUID. The Android
 * ID is appended when it is present. The result is written to the store and kept in the uniqueId
 * field, so later calls answer immediately.
 */
package com.obrevo.storage.protocol;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.listener.GetUniqueIdListener;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * The id is looked up in memory, then under "uniqueId2" in the "obrevo_storage" store. It is
 * computed only when both are empty. Its prefix shows the source: MediaDrm_, utdid_, device_ or
 * random_.
 */
public class UniqueIdImpl implements UniqueIdProtocol {
    private static final String TAG = "WL_Storage[UniqueId]";
    /**
     * Holds the id in memory; it is set from the store read in get, or by the background task when
     * it finishes.
     */
    private String uniqueId;

    private StorageProtol getStorageProtol(Context context) {
        // Every call uses the same store key, so all instances share one stored id.
        return WLStorageFactory.getInstance().getStorageProtocol(context, "obrevo_storage");
    }

    //取设备硬件信息生成的唯一标识
    private String getUniqueIdByDevice(Context context) {
        WLLog.d(TAG, "getUniqueIdByDevices");
        String unique = "";
        try {
            StringBuilder abis = new StringBuilder();
            for (String abi : Build.SUPPORTED_ABIS) {
                abis.append(abi);
            }

            // The fields and ABI names are joined with no separators, and SDK_INT is appended as
            // decimal text. Any change to them, such as a new FINGERPRINT after an OS update,
            // gives a different hash.
            String ids = Build.BOARD + Build.BRAND + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID +
                    Build.BOOTLOADER + Build.MANUFACTURER + Build.FINGERPRINT + abis +
                    Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER +
                    Build.VERSION.SDK_INT + Build.VERSION.RELEASE;

            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            // The 16-byte MD5 digest becomes 24 Base64 characters including padding, since NO_WRAP
            // adds no line break; getBytes uses the platform default charset.
            String device_info = Base64.encodeToString(mdTemp.digest(ids.getBytes()), Base64.NO_WRAP);
            unique = "device_" + device_info;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure falls back to a random UUID, which differs on each computation and
            // persists only because get saves it.
            unique = "random_" + UUID.randomUUID().toString();
        }
        return unique;
    }

    /**
     * 取MediaDrm 唯一标识
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private String getUniqueIdByMediaDrm() throws UnsupportedSchemeException {
        WLLog.d(TAG, "getUniqueIdByMediaDrm");
        final UUID WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
        final String WIDEVINE_DEVICE_ID = "deviceUniqueId";
        // Constructing MediaDrm throws UnsupportedSchemeException when the device lacks this
        // scheme; the catch in get then moves on to getUniqueIdByOthers.
        MediaDrm media_drm = new MediaDrm(WIDEVINE_UUID);
        String widevine_id = Base64.encodeToString(media_drm.getPropertyByteArray(WIDEVINE_DEVICE_ID), Base64.NO_WRAP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            media_drm.release();
        } else {
            media_drm.release();
        }
        return "MediaDrm_" + widevine_id;
    }

    //utdid，失败时使用设备信息
    private String getUniqueIdByOthers(Context context) {
        String unique = "";
        try {
            // Throws IllegalStateException when both settings values are empty, which sends
            // control to the hardware hash.
            unique = getUniqueIdByUtdId(context);
        } catch (Throwable e) {
            e.printStackTrace();
            unique = getUniqueIdByDevice(context);//都失败了
        }

        return unique;
    }

    private String getUniqueIdByUtdId(Context context) {
        WLLog.d(TAG, "getUniqueIdByUtdId");
        String unique = "";
        // The two Settings.System keys are read in order, and the first non-empty value is used
        // unchanged apart from the utdid_ prefix.
        String utdid = android.provider.Settings.System.getString(context.getContentResolver(), "mqBRboGZkQPcAkyk");
        if (TextUtils.isEmpty(utdid)) {
            WLLog.w(TAG, "getUniqueIdByUtdId by [mqBRboGZkQPcAkyk] fail");
            utdid = android.provider.Settings.System.getString(context.getContentResolver(), "dxCRMxhQkdGePGnp");
            if (TextUtils.isEmpty(utdid)) {
                WLLog.w(TAG, "getUniqueIdByUtdId by [dxCRMxhQkdGePGnp] fail");
                throw new IllegalStateException("getUniqueIdByUtdId fail will do getUniqueIdByDevices()!!!");
            }
        }
        unique = "utdid_" + utdid;
        return unique;
    }

    @Override
    public void get(Context context, GetUniqueIdListener listener) {
        // When the field is empty, the store read overwrites it with the stored value, which may
        // itself be empty.
        if (!TextUtils.isEmpty(uniqueId)) {
            listener.getSuccess(uniqueId);
            return;
        } else {
            uniqueId = getStorageProtol(context).getString("uniqueId2", "");
            if (!TextUtils.isEmpty(uniqueId)) {
                listener.getSuccess(uniqueId);
                return;
            }
        }
        // Computing and saving run inside the Runnable handed to AsyncTask, and the listener
        // is called from there. The cached paths above call the listener directly before
        // returning.
        AsyncTask.run(new Runnable() {
            @Override
            public void run() {
                String unique = "";
                WLLog.d(TAG, "start get uniqueId");
                try {
                    unique = getUniqueIdByMediaDrm();
                } catch (Throwable e) {
                    WLLog.e(TAG, "getUniqueIdByMediaDrm fail will getUniqueIdByOthers()!!!");
                    e.printStackTrace();
                    // Any Throwable, including UnsupportedSchemeException or a failure reading the
                    // property, switches to the settings and hardware sources.
                    unique = getUniqueIdByOthers(context);
                }
                String androidID = WLCGDeviceUtil.INSTANCE.getAndroidID(context);
                if (!TextUtils.isEmpty(androidID)) {
                    // Example: "MediaDrm_abc=" with Android ID "1f2e" becomes
                    // "MediaDrm_abc=_1f2e"; an empty Android ID leaves the value unchanged.
                    unique += "_" + androidID;
                }
                uniqueId = unique;
                WLLog.d(TAG, "uniqueId=" + uniqueId);
                // The value is saved before the listener is called, so a later get, even on a new
                // instance, finds it in the store.
                getStorageProtol(context).save("uniqueId2", uniqueId);
                listener.getSuccess(uniqueId);
            }
        }, 101);


    }
}
