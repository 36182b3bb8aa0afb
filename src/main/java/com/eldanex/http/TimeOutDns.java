/*
 * Dns implementation that bounds system name resolution with a timeout. Each lookup runs
 * InetAddress.getAllByName on a new thread wrapped in a FutureTask, then waits at most mTimeout in
 * mTimeUnit for the result. Every failure, whether timeout, interruption or resolution error, is
 * reported as UnknownHostException, the exception type OkHttp's Dns contract expects. The
 * single-argument constructor reads the timeout as milliseconds.
 */
package com.eldanex.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

import com.obrevo.utils.WLCGTAGUtils;

public class TimeOutDns implements Dns {

    public static final String TAG       = WLCGTAGUtils.INSTANCE.buildHttpLogTAG("TimeOutDns");

    public long mTimeout;
    public TimeUnit mTimeUnit;


    public TimeOutDns(long mTimeout) {
        this.mTimeout = mTimeout;
        this.mTimeUnit = TimeUnit.MILLISECONDS;
    }

    public TimeOutDns(long mTimeout, TimeUnit mTimeUnit) {
        this.mTimeout = mTimeout;
        this.mTimeUnit = mTimeUnit;
    }

    /**
     * 使用独立的 线程分发来做 超时时间控制
     * @param hostname              host name
     * @return                      List<InetAddress>
     */
    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        // A null hostname is rejected before any thread is started.
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            FutureTask<List<InetAddress>> task = new FutureTask<>(new Callable<List<InetAddress>>() {
                @Override
                public List<InetAddress> call() throws Exception {
                    return Arrays.asList(InetAddress.getAllByName(hostname));
                }
            });
            // One new thread per lookup. On timeout the task is not cancelled, so that thread
            // keeps running until getAllByName returns on its own.
            new Thread(task).start();
            return task.get(mTimeout, mTimeUnit);
        }catch (Exception e) {
            e.printStackTrace();
            // A timeout gets its own message and no cause. Other failures, such as an
            // ExecutionException wrapping the resolver's error, are attached as the cause below.
            if(e instanceof TimeoutException) {
                throw new UnknownHostException("Broken system behaviour for dns lookup of " + hostname+", because dns timeout");
            }
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
