/*
 * Okio sink wrapper that limits throughput to about throttleConfig.limit bytes per second. Each
 * write is passed on first and then counted in a one-second window; reaching the limit early
 * sleeps out the rest of the window, and both the window start and the count are reset afterward.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * 限制写入数据的吞吐量
 */
public final class ThrottledSink extends ForwardingSink {

    /**
     * Supplies limit, the number of bytes allowed in each one-second window.
     */
    public final ProgressRequestBody throttleConfig;

    //记录每个限流时间窗口的起始点
    public long windowStartMillis;
    //当前时间窗口内写入的数据总量
    public long bytesWritten;

    public ThrottledSink(ProgressRequestBody throttleConfig, Sink sink) {
        super(sink);
        this.throttleConfig = throttleConfig;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        //初始化时间窗口的起始时间
        if(windowStartMillis == 0) {
            //记录第一个字节写入的时间
            windowStartMillis = SystemClock.uptimeMillis();
        }
        // Data is forwarded before counting, so one large write can pass the limit before the
        // thread sleeps.
        super.write(source, byteCount);
        //更新已写入的数据总量
        bytesWritten += byteCount;
        //计算当前时间窗口的持续时间
        long durationInMillis = SystemClock.uptimeMillis() - windowStartMillis;

        //如果当前时间窗口没超时并且已写入的总量超过阈值
        if(durationInMillis <= 1000 && bytesWritten >= throttleConfig.limit) {
            //线程sleep直到1秒
            SystemClock.sleep(1000- durationInMillis);
            windowStartMillis = 0;
            bytesWritten = 0;
        } else if(durationInMillis > 1000) {
            windowStartMillis = 0;
            bytesWritten = 0;
        }
    }
}
