/*
 * Prunes stale transfer files from the app cache's wl_arm_trans folder. startClear hands
 * clearTransCache to AsyncTask.run, and clearTransCache makes sure the folder exists and then
 * walks it recursively through delFile.
 */
package com.obrevo.protocol.impl;

import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.AsyncTask;
import com.eldanex.storage.FileUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;

import unnamed.CacheClearer;

public class ClearCacheDataImpl implements CacheClearer {

  private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ClearCacheData");

  public ClearCacheDataImpl() {
    WLLog.d(TAG, "create");
  }

  private void clearTransCache() {
    WLLog.d(TAG, "start clearTransCache");


    File fileFirstDir = new File(WLCGStartService.appContext.getCacheDir(), "wl_arm_trans");


    FileUtils.createOrExistsDir(fileFirstDir);


    delFile(fileFirstDir);
  }

  /**
   * Removes files last modified more than 24 hours ago and deletes directories that are empty when
   * visited. A folder emptied during this pass is kept until a later run finds it empty. The
   * wl_arm_trans root itself is deleted when it is empty.
   */
  private void delFile(File file) {
    WLLog.d(TAG, "will delFiles in " + file);

    if (file == null) {
      return;
    }

    File[] files = file.listFiles();
    if (files == null || files.length <= 0) {


      boolean delete = false;
      try {



        delete = file.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }

      WLLog.d(TAG, "dir [" + file.getAbsolutePath() + "] is empty dir ，del=" + delete);
    } else {
      for (File child : files) {
        if (child.isFile()) {

          final long currentTimeMillis = System.currentTimeMillis();
          // Example: a file touched 25 hours ago exceeds 86,400,000 ms and is deleted; one touched
          // 23 hours ago stays.
          boolean timeout = currentTimeMillis - child.lastModified() > 24L * 60L * 60L * 1000L;
          if (timeout) {



            boolean delete = false;
            try {



              delete = child.delete();
            } catch (Exception e) {
              e.printStackTrace();
            }

            WLLog.d(TAG, "will delete [" + child.getAbsolutePath() + "],delete=" + delete);
          } else {

            WLLog.d(TAG, "this file [" + child.getAbsolutePath() + "] will still cached");
          }
        } else if (child.isDirectory()) {
          delFile(child);
        } else {
          WLLog.d(TAG, "delFile: unknow file " + child.getAbsolutePath());
        }
      }
    }
  }

  @Override
  public void startClear() {

    AsyncTask.run(new Runnable() {
      @Override
      public void run() {
        clearTransCache();
      }
    }, 101);
  }
}
