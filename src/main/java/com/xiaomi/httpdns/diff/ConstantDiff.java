package com.xiaomi.httpdns.diff;

/**
 * Declares no members, so it carries no state or behavior.
 */
public class ConstantDiff {}
