package com.xiaomi.httpdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.cloud.test.StandInServer;
import com.cloud.viewmodel.startup.HttpDnsStartup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.List;

import unnamed.HttpDnsResolver;

/** The business client's DNS (HttpDnsResolver) resolves the core host through HttpDns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDnsResolveTest {

    @Test
    public void coreHostResolvesThroughTheHttpDnsService() throws Exception {
        StandInServer.start();
        HttpDnsStartup.Companion.initHttpDns(RuntimeEnvironment.getApplication());

        List<InetAddress> addresses = new HttpDnsResolver().lookup("core.zennorio.example");

        assertFalse(addresses.isEmpty());
        assertEquals("127.0.0.1", addresses.get(0).getHostAddress());
        assertEquals("core.zennorio.example", addresses.get(0).getHostName());
    }
}
