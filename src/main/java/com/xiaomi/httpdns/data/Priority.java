/*
 * Declares an empty class with no fields or methods.
 */
package com.xiaomi.httpdns.data;

public class Priority {}
