/*
 * Holds the host app's package name, version, application class, operator name and SDK
 * init-process settings. WLStorageFactory.getStorageHostAppInfo fills it in, and other code reads
 * it back through the getters. The getters for the string fields turn null into an empty string,
 * but toString prints the raw fields. So an unset value shows as null in the log while reading as
 * "" through its getter.
 */
package com.eldanex.storage.entity;

/**
 * Desc：子容器相关信息
 **/
public class HostAppInfo {
    public String versionName;
    public int versionCode;
    public String packageName;
    public String applicationClassName;
    public String providerName;

    //sdk初始化进程Type
    public InitProcessEnum sdkInitProcessEnum = InitProcessEnum.Only_Init_Main_Process;
    // 指定初始化进程（支持后台进程支持sdk初始化）
    public String designateInitProcessName;
    //主进程名称
    public String appMainProcessName;

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The long version code PackageInfoCompat gives; versions in use fit in an int.
     */
    public void setVersionCode(long versionCode) {
        // The cast keeps only the low 32 bits of the long.
        this.versionCode = (int) versionCode;
    }

    /**
     * The init type from the manifest's WLSDK_INIT_PROCESS_TYPE (0 main process, 1 designated
     * process, 2 several processes).
     */
    public void setPluginInitType(int type) {
        // Numbers other than 0, 1 and 2 become Only_Init_Main_Process through create; for example,
        // 5 gives the main-process type.
        this.sdkInitProcessEnum = InitProcessEnum.create(type);
    }

    //母包包名
    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApplicationClassName() {
        return applicationClassName == null ? "" : applicationClassName;
    }

    public void setApplicationClassName(String applicationClassName) {
        this.applicationClassName = applicationClassName;
    }

    public String getProviderName() {
        return providerName  == null ? "" : providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Starts at Only_Init_Main_Process and is null only if setSdkInitProcessEnum was given null.
     */
    public InitProcessEnum getSdkInitProcessEnum() {
        return sdkInitProcessEnum;
    }

    public void setSdkInitProcessEnum(InitProcessEnum sdkInitProcessEnum) {
        this.sdkInitProcessEnum = sdkInitProcessEnum;
    }

    /**
     * The factory sets this only when the metadata selects Only_Init_Designate_Process. In every
     * other case the getter returns "".
     */
    public String getDesignateInitProcessName() {
        return designateInitProcessName == null ? "" : designateInitProcessName;
    }

    public void setDesignateInitProcessName(String designateInitProcessName) {
        this.designateInitProcessName = designateInitProcessName;
    }

    /**
     * With metadata present this is the application's process name; without metadata it is the
     * package name.
     */
    public String getAppMainProcessName() {
        return appMainProcessName == null ? "" : appMainProcessName;
    }

    public void setAppMainProcessName(String appMainProcessName) {
        this.appMainProcessName = appMainProcessName;
    }

    @Override
    public String toString() {
        // Prints the fields directly, without the getters' null-to-empty mapping.
        return "HostAppInfo{" +
                "versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", packageName='" + packageName + '\'' +
                ", applicationClassName='" + applicationClassName + '\'' +
                ", providerName='" + providerName + '\'' +
                ", sdkInitProcessEnum=" + sdkInitProcessEnum +
                ", designateInitProcessName='" + designateInitProcessName + '\'' +
                ", appMainProcessName='" + appMainProcessName + '\'' +
                '}';
    }
}
