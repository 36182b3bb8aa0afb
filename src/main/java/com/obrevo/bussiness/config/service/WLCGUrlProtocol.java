package com.obrevo.bussiness.config.service;

/**
 * Description: 云游戏请求域名配置接口
 */
public interface WLCGUrlProtocol {
    /**
     * Interface fields are implicitly public static final. The implementation builds its default
     * collect and crash URLs on this host.
     */
    String HOSTURL_OBREVO = "https://collect.zennorio.example";
    String HOSTURL_MIHOYO = "https://collect-partner.zennorio.example";

    String GET_CONFIG_URL = "https://config.zennorio.example/";
    /**
     * Backup config host, read by getSdkWitheUrlBack. It has the same path layout as
     * GET_CONFIG_URL.
     */
    String GET_CONFIG_URL_BACK = "https://config-backup.zennorio.example/";

    boolean needFormatCdnUrl = true;

    /**
     * 获取业务方信息采集地址
     *
     * @return String
     */
    String getCollectMessageUrl();

    /**
     * 获取热更新产物上报地址
     *
     * @return String
     */
    String getPluginUpdateActionReportUrl();

    /**
     * 获取插件请求根地址，在此地址获取云端推送的最新插件的版本号
     *
     * @return String
     */
    String getPluginVersionListUrl(String pluginFlagName);

    /**
     * 获取插件具体信息请求根地址
     *
     * @return String
     */
    String getRemotePluginInfoUrl(String pluginFlagName);

    /**
     * 获取云游戏sdk崩溃上报地址
     *
     * @return String
     */
    String getReportCrashUrl();

    /**
     * 获取sdk白名单地址
     *
     * @return String
     */
    String getSdkWitheUrl(String group);

    /**
     * 获取sdk备份的白名单地址
     *
     * @return String
     */
    String getSdkWitheUrlBack(String group);

    /**
     * 设置热更新上报地址
     *
     * @param domain 要设置的域名
     */
    void updatePluginUpdateActionReportUrlDomain(String domain);

    /**
     * 设置post上报地址
     *
     * @param domain 要设置的域名
     */
    void updateReportUrlDomain(String domain);

    /**
     * 获取插件下载地址
     * 在此请求的Rul拼接插件版本好，即可获取指定版本的插件
     *
     * @return String
     */
    String getPluginDownloadUrlPrefix(String dataBean);

    /**
     * Returns a template that still holds a %s. Callers must fill it before requesting it.
     */
    String getRemotePluginDownloadUrlPrefix();
}
