/*
 * Sets up a native super-resolution engine for the game activity. init(Context) stores the context
 * and resolves the app's native library directory; in plugin mode it takes the first of two
 * colon-separated entries. It then detects the chip class once and hands both values to
 * GameActivity through setAdspLibPath. ObreVoLoadSrEngine later builds library paths under that
 * directory and asks GameActivity to load the engine, so init must run first; onDestory tears the
 * engine down.
 */
package com.obrevo.mobile.sr;

import android.content.Context;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.SRCpuEnum;
import com.obrevo.mobile.entity.ObrevoSRInitResult;
import com.obrevo.utils.log.WLLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class ObreVoSR {

    /**
     * Written only by init; ObreVoLoadSrEngine appends library file names to it.
     */
    public String soParentPath; // 解析nativeLibraryDir得到
    /**
     * Cache for getSRType; null means detection has not run yet.
     */
    public SRCpuEnum mSRCpuEnum = null;
    public Context mContext;
    public static ObreVoSR sObreVoSR;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static ObreVoSR getInstance() {
        if (sObreVoSR == null) {
            sObreVoSR = new ObreVoSR();
        }

        return sObreVoSR;
    }

    /**
     * 加载SR引擎
     * srEnginePath: 画质补图引擎的文件路径
     * 返回  true 成功 false 失败
     */
    public boolean ObreVoLoadSrEngine(String srEnginePath) {
        // mContext is assigned only in init, so loading returns false until init has been called.
        if (mContext == null) {
            WLLog.i("ZQ", "mGameActivity == null || mContext == null" + (mContext == null) + "   ");
            return false;
        }

        WLLog.i("ZQ", "srEnginPath:" + srEnginePath);
        String QNN_SYSTEM_PATH = soParentPath + "/libQnnSystem.so";
        String QNN_HTP_LIB_PATH = soParentPath + "/libQnnHtp.so";
        // The fourth argument is a fixed vendor library path; only a native result of 0 counts as
        // success, and any other code becomes false.
        int loadResult = GameActivity.loadSrEngine(srEnginePath, QNN_HTP_LIB_PATH, QNN_SYSTEM_PATH, "/vendor/lib64/libcdsprpc.so");
        if (loadResult == 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取芯片型号，区分8gen2、8gen1、888或其他芯片
     */
    public SRCpuEnum getSRType() {
        // Detection runs once per instance and the first matching check wins, so a device that has
        // both the sm8550 and sm8450 files is reported as _8gen2.
        if (mSRCpuEnum == null) {
            WLLog.i("ZQ", "tV68SkeltV68Skel:" + (new File("/vendor/lib64/com.qti.settings.sm8350.so").exists()) + "   " + getCpuName().contains("Qualcomm Technologies, Inc SM8350"));
            if (new File("/vendor/lib64/com.qti.feature2.gs.sm8550.so").exists()) {
                //为8gen2芯片
                mSRCpuEnum = SRCpuEnum._8gen2;
            } else if (new File("/vendor/lib64/com.qti.feature2.gs.sm8450.so").exists()) {
                //为8gen1芯片
                mSRCpuEnum = SRCpuEnum._8gen1;
            } else if (new File("/vendor/lib64/com.qti.settings.sm8350.so").exists() || getCpuName().contains("Qualcomm Technologies, Inc SM8350")) {
                //为888芯片
                mSRCpuEnum = SRCpuEnum._888;
            } else {
                //其他芯片
                mSRCpuEnum = SRCpuEnum.other;
            }
        }

        return mSRCpuEnum;
    }

    private String getCpuName() {
        String str1 = "";
        try {
            byte[] bs = new byte[2048];
            // Runs a separate process and collects its whole output in chunks of up to 2048 bytes.
            InputStream ips = Runtime.getRuntime().exec("cat /proc/cpuinfo").getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int n;
            while ((n = ips.read(bs)) != -1) {
                bos.write(bs, 0, n);
            }
            ips.close();
            // If no "Hardware" line exists, indexOf returns -1, so the text from index 9 onward is
            // kept.
            str1 = new String(bos.toByteArray());
            // Skips "Hardware" plus the two characters after it, usually the tab and colon; trim
            // then drops trailing spaces. The whole output is read, and any exception gives "".
            str1 = str1.substring(str1.indexOf("Hardware") + 10).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str1;
    }

    public ObrevoSRInitResult init(Context context) {
        ObrevoSRInitResult obrevoSRInitResult = new ObrevoSRInitResult();
        this.mContext = context;
        String appCacheDir = mContext.getCacheDir().getAbsolutePath();
        File libDir = new File(appCacheDir, "lib");
        if (!libDir.exists()) {
            libDir.mkdirs();
        }
        String appNativeDir = mContext.getApplicationInfo().nativeLibraryDir;  // 获取Native库路径
        WLLog.d("ZQ", "nativeLibraryDir: " + appNativeDir);

        // Plugin mode needs exactly two parts: "/a/lib:/b/lib" gives "/a/lib", while "/a/lib:"
        // splits to one part and init reports failure.
        if (appNativeDir.contains(":")) {
            WLLog.d("ZQ", "当前处于插件模式下");
            String[] soParentPaths = appNativeDir.split(":");
            if (soParentPaths == null || soParentPaths.length != 2) {
                obrevoSRInitResult.setInitSuccess(false);
                obrevoSRInitResult.setMsg("解析nativeLibraryDir失败：" + appNativeDir);
                return obrevoSRInitResult;
            }
            soParentPath = soParentPaths[0];
        } else {
            WLLog.d("ZQ", "当前处于正常模式");
            soParentPath = appNativeDir;
        }
        // 把so路径、srType告诉GameActivity
        ObreVoSR.getInstance().setAdspLibPath(soParentPath, getSRType());
        obrevoSRInitResult.setInitSuccess(true);
        return obrevoSRInitResult;
    }

    public void onDestory() {
        // Only the native engine is released; the cached path, chip type and context stay set.
        GameActivity.destroySrEngine();

    }

    // 调用LoadSrEngine之前，需要调用设置adsp路径, 正常流程会在init初始化流程中调用
    public void setAdspLibPath(String adspLibPath, SRCpuEnum srType) {
        // srType must be non-null, which getSRType guarantees; desc is used only for logging and
        // value is passed to native code.
        WLLog.i("ZQ", "srType:" + srType.desc + "   path:" + adspLibPath);
        GameActivity.setAdspLibPath(adspLibPath, srType.value);

    }
}
