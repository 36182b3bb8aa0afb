/*
 * Holds the upgrade feature's configuration as a process-wide singleton filled from a Builder.
 * init creates the instance once under a class lock and then copies every builder value into it,
 * so a second init reapplies new values to the same instance. applyBuilder validates the copied
 * values, starts ThreadRunner and, on Android O and later, sets up the notification helper.
 * getInstance throws until init has run, and other classes such as UpgradeLog read settings like
 * debug through it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class UpgradeTool {

  public static UpgradeTool instance;
  public String appId;
  public String appName;
  @DrawableRes
  public int iconResId;
  public ProgressNotifier upgradeInfo;
  public DownloadCallback upgradeListener;
  public boolean forceUpdate;
  public boolean showDialog;
  public boolean debug;
  public Context context;
  public int versionCode;
  public String versionName;
  private UpgradeManager manager;
  public String downloadUrl;
  public String description;

  public static UpgradeTool getInstance() {
    if (instance == null) {
      throw new IllegalStateException("mUpgradeTool == null 请先初始化");
    }
    return instance;
  }

  public static void init(@NonNull UpgradeTool.Builder builder) {
    if (null == instance) {
      synchronized (UpgradeTool.class) {
        if (null == instance) {
          instance = new UpgradeTool();
        }
      }
    }
    instance.applyBuilder(builder);
  }

  /**
   * Checks run in this order and the first failure throws; a missing context raises
   * NullPointerException while the others raise IllegalStateException, and a versionCode of 0
   * counts as missing.
   */
  public final void checkConfig() {
    if (appId == null || appId.isEmpty()) {
      throw new IllegalStateException("appId不能为空");
    }
    if (context == null) {
      throw new NullPointerException("context不能为空");
    }
    if (versionCode == 0 || versionName == null || versionName.isEmpty()) {
      throw new IllegalStateException("请检查versionCode 或者 versionName");
    }
    if (iconResId == 0) {
      throw new IllegalStateException("iconResId不能为空");
    }
    if (upgradeListener == null) {
      throw new IllegalStateException("upgradeListener不能为空");
    }
  }

  public String getAppId() {
    return appId;
  }

  public String getAppName() {
    // A null or empty name is returned as an empty string.
    return !TextUtils.isEmpty(appName) ? appName : "";
  }

  public Context getContext() {
    return context;
  }

  public String getDescription() {
    return description;
  }

  public int getIconResId() {
    return iconResId;
  }

  /**
   * Creates one manager per instance lazily, with the same double-checked class lock as init.
   */
  @NonNull
  public UpgradeManager getManager() {
    if (null == manager) {
      synchronized (UpgradeTool.class) {
        if (null == manager) {
          manager = new UpgradeManager();
        }
      }
    }
    return manager;
  }

  public ProgressNotifier getUpgradeInfo() {
    // When no notifier was supplied each call returns a new object, so state set on one result is
    // not seen by the next call.
    return upgradeInfo == null ? new ProgressNotifier() : upgradeInfo;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public DownloadCallback getUpgradeListener() {
    return upgradeListener;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  /**
   * Fields are assigned before checkConfig, so a failed check leaves the instance holding the
   * rejected values; checking first also keeps ThreadRunner and the notification setup from
   * running on a bad configuration.
   */
  public final void applyBuilder(@NonNull Builder builder) {
    debug = Builder.isDebug(builder);
    appId = Builder.getAppId(builder);
    iconResId = Builder.getIconResId(builder);
    appName = Builder.getAppName(builder);
    upgradeInfo = Builder.getUpgradeInfo(builder);
    forceUpdate = Builder.isForceUpdate(builder);
    context = Builder.getContext(builder);
    versionCode = Builder.getVersionCode(builder);
    versionName = Builder.getVersionName(builder);
    description = Builder.getDescription(builder);
    downloadUrl = Builder.getDownloadUrl(builder);
    showDialog = Builder.isShowDialog(builder);
    upgradeListener = Builder.getUpgradeListener(builder);
    checkConfig();
    ThreadRunner.start();
    // Notification setup runs only on API 26 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationHelper.getInstance().setup();
    }
  }

  public boolean isForceUpdate() {
    return forceUpdate;
  }

  public boolean isShowDialog() {
    return showDialog;
  }

  public boolean isDebug() {
    return debug;
  }

  /**
   * build returns the same object without validation; values are checked only when init applies
   * them. description, downloadUrl and upgradeInfo have no setter and are set only by writing the
   * public fields.
   */
  public static class Builder {
    public boolean debug = false;
    public Context context;
    public String appId;
    @DrawableRes
    public int iconResId;
    public ProgressNotifier upgradeInfo;
    public String appName;
    public boolean forceUpdate = false;
    public boolean showDialog = false;
    public int versionCode;
    public String versionName;
    public String description;
    public String downloadUrl;
    public DownloadCallback upgradeListener;

    /**
     * Accepts only an Application and stores it as a plain Context.
     */
    public Builder setContext(@NonNull Application context) {
      this.context = context;
      return this;
    }

    public Builder setAppId(@NonNull String appId) {
      this.appId = appId;
      return this;
    }

    public Builder setAppName(@NonNull String appName) {
      this.appName = appName;
      return this;
    }


    public Builder setForceUpdate(boolean forceUpdate) {
      this.forceUpdate = forceUpdate;
      return this;
    }

    public Builder setShowDialog(boolean showDialog) {
      this.showDialog = showDialog;
      return this;
    }

    public Builder setDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder setIconResId(@DrawableRes int iconResId) {
      this.iconResId = iconResId;
      return this;
    }

    public Builder setUpgradeListener(DownloadCallback upgradeListener) {
      this.upgradeListener = upgradeListener;
      return this;
    }

    public Builder setVersionCode(int versionCode) {
      this.versionCode = versionCode;
      return this;
    }


    public Builder setVersionName(String versionName) {
      this.versionName = versionName;
      return this;
    }

    @NonNull
    public Builder build() {
      return this;
    }

    /**
     * These static readers are how applyBuilder copies each field out of the builder.
     */
    public static boolean isDebug(Builder builder) {
      return builder.debug;
    }

    public static String getAppId(Builder builder) {
      return builder.appId;
    }

    public static String getDownloadUrl(Builder builder) {
      return builder.downloadUrl;
    }

    public static boolean isShowDialog(Builder builder) {
      return builder.showDialog;
    }

    public static DownloadCallback getUpgradeListener(Builder builder) {
      return builder.upgradeListener;
    }

    public static int getIconResId(Builder builder) {
      return builder.iconResId;
    }

    public static String getAppName(Builder builder) {
      return builder.appName;
    }

    public static ProgressNotifier getUpgradeInfo(Builder builder) {
      return builder.upgradeInfo;
    }

    public static boolean isForceUpdate(Builder builder) {
      return builder.forceUpdate;
    }

    public static Context getContext(Builder builder) {
      return builder.context;
    }

    public static int getVersionCode(Builder builder) {
      return builder.versionCode;
    }

    public static String getVersionName(Builder builder) {
      return builder.versionName;
    }

    public static String getDescription(Builder builder) {
      return builder.description;
    }
  }
}
