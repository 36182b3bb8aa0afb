package com.obrevo.solid.entity.constant;

/**
 * Hosts and paths of the SDK's servers: node/ping config on the CDN (and its backup), the PaaS
 * report and config paths, bandwidth test files and crash capture.
 */
public class WLCGSDKUrlConstant {
    public static final String PING_URL = "https://cdn-config.zennorio.example";
    public static final String PING_URL_BACKUP = "https://cdn-config-backup.zennorio.example";
    public static final String PING_URL_MIHOYO = "https://cdn-config-partner.zennorio.example";
    public static final String PING_URL_MIHOYO_BACKUP = "https://cdn-config-partner-backup.zennorio.example";

    public static final String GET_CONFIG_FOR_SERVER = "/api/sdk/config";
    public static final String GET_ISP = "/api/sdk/isp";
    public static final String SEND_DATA_TO_SERVER = "/api/sdk/collect";
    public static final String SEND_PING_RESUT_TO_SERVER = "/api/sdk/ping-result";

    public static final String BANDWITDH_URL_DEFAULT = "https://cdn-config.zennorio.example/bandwidth/test.bin";
    public static final String BANDWITDH_URL_BACKUP_DEFAULT = "https://cdn-config-backup.zennorio.example/bandwidth/test.bin";

    public static final String CATCH_CRASH_URL_HOST = "https://cdn-config.zennorio.example/crash";
    public static final String CATCH_CRASH_INIT = "/api/crash/init";
    public static final String CATCH_CRASH_UPLOAD = "/api/crash/upload";
}
