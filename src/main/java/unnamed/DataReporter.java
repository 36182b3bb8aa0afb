/*
 * Lazily builds one shared reporter whose send converts a report input to a request, passes it to
 * the collector and converts the reply back, while logCollect forwards raw log strings to that
 * same collector.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class DataReporter implements RequestTransport {
    public static RequestTransport instance;
    public static LogCollector mRpc;

    public static RequestTransport getInstance(Context ctx, String appKey) {
        // A null context returns null even when an instance already exists; after the first
        // successful call, appKey is ignored.
        if(null == ctx)
            return null;
        if(null == instance) {
            mRpc = LoggerFactory.create(ctx, appKey);
            instance = new DataReporter();
        }
        return instance;
    }

    @Override
    public ReportResponse send(ReportInput input) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(input);
        return ReportConverter.toResponse(mRpc.report(request));
    }

    @Override
    public boolean logCollect(String log) throws JSONException {
        return mRpc.logCollect(log);
    }
}
