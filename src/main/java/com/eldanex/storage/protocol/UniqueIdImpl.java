/*
 * Supplies a device identifier to a listener, keeping it in memory and under the key "uniqueId" in
 * the "obrevo_storage" store from WLStorageFactory. When neither place holds a value, a background
 * task generates one. The task tries MediaDrm's device unique ID first, then two Settings.System
 * entries, then a hash of Build fields, and finally a random UUID. Each result carries a prefix
 * naming where it came from. The new value is saved before the listener is called, so a later
 * call, even on another instance, finds it in storage.
 */
package com.eldanex.storage.protocol;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.listener.GetUniqueIdListener;
import com.eldanex.storage.AsyncTask;
import com.eldanex.storage.StorageProtol;
import com.eldanex.storage.WLStorageFactory;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * @Description: 获取唯一标识
 */
public class UniqueIdImpl implements UniqueIdProtocol {
    public final static String TAG = "WL_Storage[UniqueId]";
    /**
     * Filled on the first lookup. It is written both on the caller's thread and from the
     * background task.
     */
    public String uniqueId;

    private StorageProtol getStorageProtol(Context context){
        return WLStorageFactory.getInstance().getStorageProtocol(context,"obrevo_storage");
    }

    @Override
    public void get(final Context context, final GetUniqueIdListener listener) {
        // Lookup order is memory, then "uniqueId" in the "obrevo_storage" store, then generation.
        // An empty string counts as missing.
        if(!TextUtils.isEmpty(uniqueId)){
            // On the two cached paths the listener runs synchronously on the caller's thread; only
            // generation calls it from the task.
            listener.getSuccess(uniqueId);
        }else{
            uniqueId = getStorageProtol(context).getString("uniqueId", "");
            if(!TextUtils.isEmpty(uniqueId)){
                listener.getSuccess(uniqueId);
            }else{
                //优先使用MediaDrm，失败时回退到utdid或设备信息
                AsyncTask.run(new Runnable() {
                    @Override
                    public void run() {
                        // MediaDrm requires API 18, so on older releases the chain starts at the
                        // Settings lookup.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            try {
                                uniqueId = getUniqueIdByMediaDrm();
                            } catch (Exception e) {
                                e.printStackTrace();
                                uniqueId = getUniqueIdByOthers(context);
                            }
                        } else {
                            uniqueId = getUniqueIdByOthers(context);
                        }

                        WLLog.d(TAG, "uniqueId=" + uniqueId);
                        // Saved before notifying, so a listener that reads the store already finds
                        // the value.
                        getStorageProtol(context).save("uniqueId", uniqueId);
                        listener.getSuccess(uniqueId);
                    }
                }, 101);
            }
        }
    }

    /**
     * 通过MediaDrm的"deviceUniqueId"属性得到设备的唯一身份。
     * Android 9以下使用release释放，以上使用close释放
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private String getUniqueIdByMediaDrm() throws UnsupportedSchemeException {
        /**
         * Widevine DRM的UUID
         */
        final UUID WidevineUUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
        MediaDrm mediaDrm = null;
        String uniqueId;
        try {
            mediaDrm = new MediaDrm(WidevineUUID);
            byte[] id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            // NO_WRAP keeps the Base64 text on one line, so the stored ID contains no newline.
            uniqueId = Base64.encodeToString(id, Base64.NO_WRAP);
            return "MediaDrm_" + uniqueId;
        } finally {
            // The finally block runs after the return value has been built, so the handle is freed
            // whether reading the property succeeds or throws.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if(mediaDrm != null){
                    mediaDrm.close();
                }
            } else {
                if(mediaDrm != null){
                    mediaDrm.release();
                }
            }
        }
    }

    private String getUniqueIdByDevice(Context context){
        String uniqueId = null;
        try {
            // Joins build properties only, so two devices with the same model and build produce
            // the same hash.
            String deviceId = Build.BOARD + Build.BRAND + Build.DEVICE + Build.DISPLAY + Build.HOST
                    + Build.ID + Build.BOOTLOADER + Build.MANUFACTURER + Build.FINGERPRINT + Build.CPU_ABI + Build.CPU_ABI2
                    + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER
                    + Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
            // MD5 gives 16 bytes, and Base64 turns them into 24 characters, so the result is
            // "device_" followed by 24 characters.
            return  uniqueId = "device_" + Base64.encodeToString(MessageDigest.getInstance("MD5").digest(deviceId.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when hashing threw, because success returns above.
        if(TextUtils.isEmpty(uniqueId)){
            uniqueId = "random_" + UUID.randomUUID().toString();
        }
        return uniqueId;
    }

    private String getUniqueIdByOthers(Context context) {
        String uniqueId = null;
        //1.用utdid
        try {
            // getUniqueIdByUtdId throws when both settings are empty. That exception is what moves
            // control on to the device fallback.
            uniqueId = getUniqueIdByUtdId(context);
            return uniqueId;
        } catch (Exception e){
            e.printStackTrace();
        }
        //2.utdid获取失败时使用设备信息
        return getUniqueIdByDevice(context);
    }

    private String getUniqueIdByUtdId(Context context){
        String mUtdid;
        String UTDID_KEY_huawei = "mqBRboGZkQPcAkyk";
        String UTDID_KEY = "dxCRMxhQkdGePGnp";
        // The first key is tried first; the second is read only when the first is missing or
        // empty.
        mUtdid = Settings.System.getString(context.getContentResolver(), UTDID_KEY_huawei);
        if(TextUtils.isEmpty(mUtdid)){
            mUtdid = Settings.System.getString(context.getContentResolver(), UTDID_KEY);
            if(TextUtils.isEmpty(mUtdid)) {
                throw new IllegalStateException("getUniqueIdByUtdId fail will do getUniqueIdByDevices()!!!");
            }
        }
        // The prefix marks this source, matching the "MediaDrm_", "device_" and "random_" forms.
        mUtdid = "utdid_" + mUtdid;
        return mUtdid;
    }

}
