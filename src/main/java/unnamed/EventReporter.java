/*
 * Sends one labelled event with a single parameter whose value is first encoded by ValueEncoder
 * and then delivered by ReportSender. Calls are synchronized on the class.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报数据校验参数
 *
 */
public final class EventReporter {

    /**
     * 上报
     *
     * @param ctx      上下文
     * @param onClose  label
     * @param conn     key
     * @param callback value
     */
    public synchronized static void report(Context ctx, String onClose, String conn, String callback) {
        // An empty label or key ends the call silently, and no report is sent.
        if (ExceptionUtils.isEmpty(onClose) || ExceptionUtils.isEmpty(conn)) {
            return;
        }

        if (ctx == null) {
            return;
        }

        // Failures while encoding or sending are caught and dropped, so they do not reach the
        // caller.
        try {
            String createTime = ValueEncoder.encode(ValueEncoder.getKey(), callback);

            Map<String, String> paramAuth = new HashMap<>();
            paramAuth.put(conn, createTime);

            ReportSender.send(ctx, onClose, paramAuth);
        } catch (Throwable resources) {
        }
    }
}
