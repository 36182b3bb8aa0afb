/*
 * Shared helpers for the storage code. They cover running work on the main thread through one
 * Handler bound to the main Looper, MD5 and AES wrappers over Md5Util and AesUtil, request
 * signing, file digests, and a carrier lookup from the SIM. Crypto and IO failures are printed and
 * turned into null or empty results instead of being thrown.
 */
package com.eldanex.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obrevo.utils.log.WLLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import unnamed.AesUtil;
import unnamed.Md5Util;

public class StorageUtils {
    public static final String TAG = "WL_Storage";
    public static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable action) {
        // Runs synchronously when already on the main thread, so callers there see the action
        // finish before this returns. Otherwise the action is queued and runs later.
        if (isMainThread()) {
            action.run();
        } else {
            mHandler.post(action);
        }
    }

    public static void postDelay(Runnable action, long delay) {
        mHandler.postDelayed(action, delay);
    }

    public static void removeRunnable(Runnable action) {
        // Removes every pending post of this same Runnable instance, including ones queued by
        // postDelay.
        mHandler.removeCallbacks(action);
    }

    public static boolean isMainThread() {
        return (Looper.getMainLooper() == Looper.myLooper());
    }

    public static String signRequest(String param) {
        // The signature is built from the parameter, the current millisecond timestamp and a fixed
        // key. AES output over these three is combined with the key and a fixed suffix and hashed
        // with MD5. The timestamp is then appended so the receiver can split it off and rebuild
        // the same digest.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String pwd = "YOUR_SIGN_KEY";
        String pwdKey = null;
        try {
            pwdKey = AesUtil.encrypt(param + timeStamp + pwd, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = Md5Util.digest(pwdKey + pwd + "ExampleCorp");
        return key + timeStamp;
    }

    /**
     * Close errors are printed and swallowed, so this can sit in finally blocks without masking an
     * earlier exception.
     */
    public static void closeIO(Closeable io) {
        if (io != null) {
            try {
                io.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String md5(String str) {
        return Md5Util.md5(str);
    }

    public static String md5(String password, String slat) {
        return Md5Util.md5WithSalt(password, slat);
    }

    public static String encodeByAes(String content, String key) {
        // A null result signals failure for this helper and for both decode helpers.
        String result = null;
        try {
            result = AesUtil.encrypt(content, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decodeByAes(String content, String key) {
        String result = null;
        try {
            result = AesUtil.decrypt(content, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decodeByAesWithMd5Key(String content, String key) {
        String result = null;
        try {
            result = AesUtil.decryptWithMd5Key(content, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取md5数据
     */
    public static String getMD5FromString(String str) {
        if (TextUtils.isEmpty(str)) {
            WLLog.e(TAG, "gen md5 error:str is empty!!!");
            return "";
        }

        try {
            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            return Md5Util.bytesToHex(MessageDigest.getInstance("MD5").digest(str.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressWarnings("resource")
    public static String getFileMD5(File file) {
        String result = "";
        FileInputStream is = null;
        try {
            // The file is hashed in 8 KB chunks, so memory use does not grow with file size. Any
            // error, including a missing file, returns the initial empty result.
            final int BUFFER_SIZE = 8192;
            final byte[] buff = new byte[BUFFER_SIZE];
            int done;
            MessageDigest md = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);

            while ((done = is.read(buff)) != -1) {
                md.update(buff, 0, done);
            }

            final byte[] dataBytes = md.digest();
            result = Md5Util.bytesToHex(dataBytes);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeIO(is);
        }
        return result;
    }

    /**
     * 获取并判断网络运营商
     */
    public static String getOperator(Context context) {
        String operator = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iNumericOperatorMNC = telephonyManager.getSimOperator();
            WLLog.d(TAG, "getOperator: " + iNumericOperatorMNC);
            if (!TextUtils.isEmpty(iNumericOperatorMNC)) {
                // The SIM operator code is matched by prefix against fixed lists to pick one of
                // four carrier names. An empty code, no match or any exception leaves operator
                // empty, and it then becomes "UNKNOW".
                if (iNumericOperatorMNC.startsWith("46000")
                        || iNumericOperatorMNC.startsWith("46002")
                        || iNumericOperatorMNC.startsWith("46004")
                        || iNumericOperatorMNC.startsWith("46007")
                        || iNumericOperatorMNC.startsWith("46008")) {
                    operator = "中国移动";
                } else if (iNumericOperatorMNC.startsWith("46001")
                        || iNumericOperatorMNC.startsWith("46006")
                        || iNumericOperatorMNC.startsWith("46009")) {
                    operator = "中国联通";
                } else if (iNumericOperatorMNC.startsWith("46003")
                        || iNumericOperatorMNC.startsWith("46005")
                        || iNumericOperatorMNC.startsWith("46011")) {
                    operator = "中国电信";
                } else if (iNumericOperatorMNC.startsWith("46015")) {
                    operator = "中国广电";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(operator)) {
            operator = "UNKNOW";
        }
        return operator;
    }

    /**
     * For example, buildLogTAG("X") returns "WL_Storage[X]". TAGUtils builds the same shape with a
     * different prefix.
     */
    public static final String buildLogTAG(String name) {
        return TAG + "[" + name + "]";
    }
}
