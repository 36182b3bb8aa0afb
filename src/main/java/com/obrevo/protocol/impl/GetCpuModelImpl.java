/*
 * Identifies which of a few Qualcomm chip families the device has by looking for vendor library
 * files, and caches the answer in persistent storage under a key built from the device model.
 * initCpuModel first tries the cached value. If the hardware name starts with qcom, it checks
 * fixed library paths and /proc/cpuinfo on the calling thread. If that finds nothing, it walks
 * /vendor on a background task and matches the library paths it collects against the same names.
 * getCpuModel only returns the current field, so the result can still change after initCpuModel
 * returns, while the background walk is running.
 */
package com.obrevo.protocol.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.eldanex.storage.AsyncTask;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.SRCpuEnum;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CpuModelService;

public class GetCpuModelImpl implements CpuModelService {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("GetCpuModel");
    private static final String DIR_VENDOR="/vendor/";
    private static final String DIR_VENDOR_LIB64="/vendor/lib64/";
    private static final String DIR_VENDOR_ODM_LIB64="/vendor/odm/lib64/";
    /**
     * Library names that mark each chip; every check tries the newest chip first.
     */
    private static final String TAG_888 ="com.qti.feature2.gs.sm8350.so";
    private static final String TAG_888_2 ="com.qti.settings.sm8350.so";
    private static final String TAG_8GEN1 ="com.qti.feature2.gs.sm8450.so";
    private static final String TAG_8GEN2 ="com.qti.feature2.gs.sm8550.so";
    private static final String TAG_8GEN3 ="com.qti.feature2.gs.sm8650.so";

    /**
     * other serves both as the starting value and as the "not found" value tested after each
     * detection step.
     */
    private SRCpuEnum mSRCpuEnum=SRCpuEnum.other;
    /**
     * Because the key includes Build.MODEL, a cached answer applies only to that model string.
     */
    private String cacheCpuModelKey=Build.MODEL+"_cpu_model";


    @Override
    public SRCpuEnum getCpuModel() {
        return mSRCpuEnum;
    }

    @Override
    public void initCpuModel(Context context) {
        WLLog.d(TAG,"initCpuModel------>");
        StorageProtol storageProtol = WLStorageFactory.getInstance().getStorageProtocol(context,"wlcg_sdk_setting");
        // Any stored value that maps to something other than other ends the call here, so no file
        // checks run.
        mSRCpuEnum=SRCpuEnum.create(storageProtol.getString(cacheCpuModelKey,""));
        if(mSRCpuEnum!=SRCpuEnum.other){
            WLLog.d(TAG,"get cache cpuModel success "+mSRCpuEnum.cpuType);
            return;
        }
        String hardware= Build.HARDWARE;
        if(!TextUtils.isEmpty(hardware)){
            // Only hardware names starting with qcom are probed; for any other name the value
            // stays other and nothing is stored.
            if(hardware.startsWith("qcom")){
                oldAnalysisCpu();
                if(mSRCpuEnum!=SRCpuEnum.other){
                    storageProtol.save(cacheCpuModelKey,mSRCpuEnum.cpuType);
                    WLLog.d(TAG,"oldAnalysis:"+mSRCpuEnum.cpuType);
                }else{
                    //避免重复分析手机文件
                    long lastTime = storageProtol.getLong("last_analyzed_cpu_model_time",0);
                    long nowTime = System.currentTimeMillis();
                    // Five days is 432,000,000 ms, which still fits in an int.
                    if (nowTime-lastTime<5*24*60*60*1000){
                        WLLog.d(TAG,"already analysis int 5 days");
                        return;
                    }

                    // This runs off the calling thread and writes mSRCpuEnum when it finishes,
                    // possibly after getCpuModel has already returned other.
                    AsyncTask.run(new Runnable() {
                        @Override
                        public void run() {
                            WLLog.d(TAG,"start analysisDir");
                            List<String> soPathList=new ArrayList<>();
                            try {
                                analysisDir(new File(DIR_VENDOR),soPathList);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            WLLog.d(TAG,"end analysisDir");
                            // The first path that matches any name decides the result, so when
                            // several names are present the order of the directory walk matters.
                            for (String soPath : soPathList) {
                                if(soPath.contains(TAG_8GEN3)){
                                    mSRCpuEnum=SRCpuEnum._8gen3;
                                    break;
                                }else if(soPath.contains(TAG_8GEN2)){
                                    mSRCpuEnum=SRCpuEnum._8gen2;
                                    break;
                                }else if(soPath.contains(TAG_8GEN1)){
                                    mSRCpuEnum=SRCpuEnum._8gen1;
                                    break;
                                }else if(soPath.contains(TAG_888)||soPath.contains(TAG_888_2)){
                                    mSRCpuEnum=SRCpuEnum._888;
                                    break;
                                }
                            }
                            WLLog.d(TAG,"analysis :"+mSRCpuEnum.cpuType);
                            if (mSRCpuEnum!=SRCpuEnum.other){
                                StorageProtol storageProtol = WLStorageFactory.getInstance().getStorageProtocol(context,"wlcg_sdk_setting");
                                storageProtol.save(cacheCpuModelKey,mSRCpuEnum.cpuType);
                                storageProtol.save("last_analyzed_cpu_model_time",System.currentTimeMillis());
                            }
                            if(soPathList.isEmpty()){
                                WLLog.d(TAG,"analysis soPathList is empty");
                            }else{
                                // All collected paths are reported under code 6438, whether or not
                                // any of them matched.
                                WLCGStartService.getInstance().reportInfoToPaas(6438,GsonUtils.toJSONString(soPathList));
                            }
                        }
                    },101);
                }
            }
        }
    }
    private void oldAnalysisCpu(){
        // Each chip is checked in both vendor/lib64 and vendor/odm/lib64. Only the 888 branch also
        // accepts an SM8350 line from /proc/cpuinfo, and that file is read only after every file
        // check has failed.
        if(new File(DIR_VENDOR_LIB64+TAG_8GEN3).exists()||new File(DIR_VENDOR_ODM_LIB64+TAG_8GEN3).exists()){
            mSRCpuEnum=SRCpuEnum._8gen3;
        }else if(new File(DIR_VENDOR_LIB64+TAG_8GEN2).exists()||new File(DIR_VENDOR_ODM_LIB64+TAG_8GEN2).exists()){
            mSRCpuEnum=SRCpuEnum._8gen2;
        }else if(new File(DIR_VENDOR_LIB64+TAG_8GEN1).exists()||new File(DIR_VENDOR_ODM_LIB64+TAG_8GEN1).exists()){
            mSRCpuEnum=SRCpuEnum._8gen1;
        }else if(new File(DIR_VENDOR_LIB64+TAG_888).exists()||new File(DIR_VENDOR_LIB64+TAG_888_2).exists()||new File(DIR_VENDOR_ODM_LIB64+TAG_888).exists()||new File(DIR_VENDOR_ODM_LIB64+TAG_888_2).exists()
        ||getCpuName().contains("Qualcomm Technologies, Inc SM8350")){
            mSRCpuEnum=SRCpuEnum._888;
        }else{
            mSRCpuEnum=SRCpuEnum.other;
        }
    }

    /**
     * 获取cpu信息
     */
    public static String getCpuName() {
        // Returns an empty string if reading the file throws.
        String str3 = "";
        try {
            // The whole of /proc/cpuinfo is read, 2048 bytes at a time.
            byte[] arrayOfByte = new byte[2048];
            InputStream localInputStream = Runtime.getRuntime().exec("cat /proc/cpuinfo").getInputStream();
            ByteArrayOutputStream localOutputStream = new ByteArrayOutputStream();
            int n;
            while ((n = localInputStream.read(arrayOfByte)) != -1) {
                localOutputStream.write(arrayOfByte, 0, n);
            }
            localInputStream.close();
            str3 = new String(localOutputStream.toByteArray());
            // The substring skips the eight-letter label plus two more characters, trims the rest,
            // and runs to the end of the file rather than the end of the line. If no Hardware
            // label is found, indexOf returns -1 and the text from index 9 onward is kept.
            int i = str3.indexOf("Hardware");
            str3 = str3.substring(i + 10).trim();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return str3;
    }

    private void analysisDir(File dir,List<String> soPathList){
        File[] files= dir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // && binds tighter than ||, so directories pass whatever their name is, and files
                // pass only if their name contains com.qti and ends in .so.
                return name.contains("com.qti")&&name.endsWith(".so")||new File(dir,name).isDirectory();
            }
        });
        // listFiles returns null for a directory it cannot list, and that directory is skipped.
        if (files != null) {
            for (File file : files) {
                if(file!=null){
                    String absolutePath=file.getAbsolutePath();
                    if(absolutePath!=null){
                       // Recursion descends into every subdirectory that passed the filter and
                       // collects only file paths.
                       if(file.isDirectory()){
                          analysisDir(file,soPathList);
                       }else{
                          soPathList.add(absolutePath);
                       }
                    }
                }
            }
        }
    }

}
