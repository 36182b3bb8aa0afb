/*
 * Holds an array of IP strings and a message, both public and set by the constructor.
 */
package com.xiaomi.httpdns.data;

public class Result {
    public String[] ips;
    public String message;

    public Result(String[] ips, String message) {
        this.ips = ips;
        this.message = message;
    }
}
