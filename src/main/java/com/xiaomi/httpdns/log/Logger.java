package com.xiaomi.httpdns.log;

/**
 * Declares no members, so it carries no state or behavior.
 */
public class Logger {}
