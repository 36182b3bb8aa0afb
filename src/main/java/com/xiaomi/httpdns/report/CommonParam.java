/*
 * Empty class with no fields or methods; nothing in these files references it.
 */
package com.xiaomi.httpdns.report;

public class CommonParam {
}
