package com.xiaomi.httpdns;

public final class R {
    private R() {
    }

}
