/*
 * A Runnable that sends one DataReportRequest through the reporter's RPC service and stores the
 * outcome in StaticDataReporter's shared static result.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DataReportTask implements Runnable {

    public final StaticDataReporter reporter;

    public final DataReportRequest request;

    public DataReportTask(StaticDataReporter reporter, DataReportRequest request) {
        this.reporter = reporter;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReportResult result = StaticDataReporter.getRpcService(reporter).reportData(request);
            StaticDataReporter.setResult(result);
        } catch (Throwable th) {
            StaticDataReporter.setResult(new DataReportResult());
            StaticDataReporter.getResult().success = false;
            StaticDataReporter.getResult().resultCode = "static data rpc upload error, " + ExceptionUtils.describe(th);

            ExceptionUtils.describe(th);
        }
    }
}
