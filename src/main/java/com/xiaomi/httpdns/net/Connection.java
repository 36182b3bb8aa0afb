package com.xiaomi.httpdns.net;

/**
 * Declares no members, so it carries no state or behavior.
 */
public class Connection {}
