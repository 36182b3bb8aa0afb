/*
 * Serializable holder for one IP address string, stored in MiDns address lists.
 */
package com.xiaomi.httpdns.data;

import java.io.Serializable;

public class Ip implements Serializable {

    public Ip(String ip, long ttl) {
        this.ip = ip;
    }

    public final String ip;
}
