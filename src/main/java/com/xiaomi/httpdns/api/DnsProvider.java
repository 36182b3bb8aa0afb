package com.xiaomi.httpdns.api;

import androidx.annotation.NonNull;

/**
 * Dns 查询的提供方
 */
public interface DnsProvider {

    /**
     * 该 Dns 查询服务是否可用
     */
    boolean isEnable();

    /**
     * 该 Dns 服务的名字
     */
    String name();

    /**
     * 是否开启 dns-cache，true 开启，false 关闭
     * @return dns-cache
     */
    boolean enableDnsCache();

    /**
     * 获取 [host] 对应的 dns 列表
     * @param hostname 域名
     * @param scope hostname 在 api 中的 scope，有 param 与 header 两类
     * @param blockingGet true 表示需要强制刷新缓存，false表示只返回缓存数据不强制刷新
     * @return 根据域名获取查询对应的ip数组
     */
    String[] query(@NonNull String hostname, int scope, boolean blockingGet);

    /**
     * 获取 Dns 服务对于的 时间的 ttl
     * @return 获取 DnsProvider 的默认 ttl
     */
    int ttl();
}
