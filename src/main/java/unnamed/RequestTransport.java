/*
 * Sends report payloads and error strings; send may be interrupted while waiting.
 */
package unnamed;

import org.json.JSONException;

public interface RequestTransport {

    ReportResponse send(ReportInput payload) throws InterruptedException;

    boolean logCollect(String errorStr) throws JSONException;
}
