/*
 * Creating an instance sets up the probe executor through ThreadPoolManager and holds no other
 * state.
 */
package com.xiaomi.httpdns.core;

import com.xiaomi.httpdns.thread.ThreadPoolManager;

public class IpDetector {
    public IpDetector() {
        ThreadPoolManager.createProbeExecutor();
    }
}
