package com.xiaomi.gamecenter.sdk.onlinelog;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class LogUtils {
   // Returns null when the key is missing or not 16/32 bytes long, or when encryption fails.
   public static byte[] aesEncrypt(String data, byte[] key) {
      byte[] encrypted = null;
      try {
         if (key == null || key.length == 0) {
            throw new IllegalArgumentException("Key is null");
         }

         if (key.length != 16 && key.length != 32) {
            throw new IllegalArgumentException("Key length != 16");
         }

         SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
         Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
         cipher.init(Cipher.ENCRYPT_MODE, keySpec);
         encrypted = cipher.doFinal(data.getBytes());
      } catch (Exception ignored) {
      }

      return encrypted;
   }

   // Returns {pid, uid} of the running process with the given name, or null if none is found.
   public static int[] findProcessIdAndUid(Context context, String processName) {
      if (context == null) {
         return null;
      }

      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
         for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (TextUtils.equals(processName, info.processName)) {
               return new int[]{info.pid, info.uid};
            }
         }
      }

      return null;
   }
}
