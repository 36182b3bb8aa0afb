/*
 * Sends a single HTTP request to a URL and wraps the outcome in an HttpResult. The result's status
 * is OK with the response body as its message, or IO_ERROR. Parameters gathered by addParam are
 * merged into the query string by appendParamsToUrl. Both doGet and doPost call it first, and it
 * rewrites url in place. requestWithRetry chooses GET or POST from useGet and calls itself again
 * on failure while retryCount is below 3. retryCount is only ever incremented, so the retry budget
 * is shared across every call on one instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.valletro.upgrade.aphrodite.network.NetworkSuccessStatus;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONObject;

public class HttpRequest2 {
    /**
     * Concurrent map, so the order in which keys iterate, and therefore the order of query
     * parameters, is not fixed.
     */
    public final ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    /**
     * Number of retries requestWithRetry has already made on this instance; retrying stops once it
     * reaches 3.
     */
    public int retryCount;
    public String url;
    /**
     * Chooses the method in requestWithRetry and also gates whether appendParamsToUrl adds
     * anything.
     */
    public boolean useGet = true;

    public HttpRequest2(String url) {
        // Only a null or empty URL is rejected here; a malformed one fails later, inside the
        // request methods.
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("Connection URL is Empty!!!!!!");
        }
        this.url = url;
    }

    public void addParam(String key, String value) {
        // Pairs with a null or empty key or value are dropped silently; a repeated key replaces
        // the earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Never returns null: a 200 response gives OK with the body, while any other code or any
     * Throwable gives IO_ERROR.
     */
    public final HttpResult doGet() {
        HttpResult httpResult = new HttpResult();
        appendParamsToUrl();
        HttpURLConnection conn = null;
        InputStream is = null;
        BufferedInputStream in = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            final long startTime = System.currentTimeMillis();
            URL urlObj = new URL(url);
            conn = (HttpURLConnection) urlObj.openConnection();
            // 设置连接属性
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(8 * 1000);
            // 使用GET方法获取
            conn.setRequestMethod("GET");
            // Sends the request and blocks until the response headers arrive, bounded by the
            // timeouts above.
            int resCode = conn.getResponseCode();

            // Measures only the time up to the response headers, not the body read that follows.
            long costTime = System.currentTimeMillis() - startTime;
            if (resCode == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                in = new BufferedInputStream(is);

                byte[] buf = new byte[1024];
                byteArrayOutputStream = new ByteArrayOutputStream();

                int b = 0;
                while ((b = in.read(buf)) != -1) {
                    byteArrayOutputStream.write(buf, 0, b);
                }
                httpResult.status = NetworkSuccessStatus.OK;
                // Decodes with the platform default charset, whereas doPost decodes explicitly as
                // UTF-8.
                httpResult.message = byteArrayOutputStream.toString();
                UpgradeLog.logInfo("Content=" + httpResult.message);
                return httpResult;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", url);
                jsonObject.put("response_code", resCode);
                jsonObject.put("method", "get");
                jsonObject.put("duration", costTime);
                UpgradeLog.logError("Connection responseCode=" + conn.getResponseCode());
                UpgradeLog.logError("Connection errMsg=" + readStream(conn.getErrorStream()));
                httpResult.status = NetworkSuccessStatus.IO_ERROR;
                return httpResult;
            }

        } catch (Throwable exception) {
            // Any failure, including a malformed URL or a timeout, falls through to the IO_ERROR
            // result after the finally block.
            exception.printStackTrace();
        } finally {
            // Runs after the returns in the try block as well, so the connection and streams are
            // released on every path.
            try {
                if (conn != null) {
                    conn.disconnect();
                }

                if (in != null) {
                    in.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Throwable exception) {
                exception.getStackTrace();
            }
        }

        // Reached only when an exception was caught above.
        UpgradeLog.logError("IO ERROR");
        httpResult.status = NetworkSuccessStatus.IO_ERROR;
        return httpResult;
    }

    /**
     * Returns a result for any HTTP response, OK on 200 and IO_ERROR otherwise, but returns null
     * when an exception is thrown; requestWithRetry treats null as a failure.
     */
    public final HttpResult doPost(String requestData) {
        HttpResult httpResult = new HttpResult();
        appendParamsToUrl();
        PrintWriter out = null;
        BufferedInputStream in = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            final long startTime = System.currentTimeMillis();
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestMethod("POST");
            // Output must be enabled before getOutputStream can be used to send the body.
            conn.setDoOutput(true);
            conn.setDoInput(true);

            // The PrintWriter encodes requestData with the platform default charset.
            out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.write(requestData);
            // flush输出流的缓冲
            out.flush();

            int responseCode = conn.getResponseCode();
            // Unlike doGet, this measures time that includes writing the request body.
            long costTime = System.currentTimeMillis() - startTime;
            if (conn.getResponseCode() == 200) {
                in = new BufferedInputStream(conn.getInputStream());
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];

                int nRead = 0;
                while ((nRead = in.read(buf)) != -1) {
                    byteArrayOutputStream.write(buf, 0, nRead);
                    byteArrayOutputStream.flush();
                }
                String result = byteArrayOutputStream.toString("utf-8");
                httpResult.status = NetworkSuccessStatus.OK;
                httpResult.message = result;
                UpgradeLog.logInfo("Connection POST result=" + result);
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", url);
                jsonObject.put("response_code", responseCode);
                jsonObject.put("post", requestData);
                jsonObject.put("method", "post");
                jsonObject.put("duration", costTime);
                httpResult.status = NetworkSuccessStatus.IO_ERROR;
            }
            return httpResult;

        } catch (Throwable exception) {
            exception.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Reached only after a caught exception.
        return null;
    }

    public HttpResult requestWithRetry(String requestData) {
        // Example: with retryCount at 0 and every attempt failing, the method runs four attempts
        // as retryCount goes to 1, 2 and 3, then returns the last failed result. A later call on
        // the same instance gets just one attempt. Retries happen immediately, with no delay.
        HttpResult result = useGet ? doGet() : doPost(requestData);
        if (result == null || result.getStatus() == NetworkSuccessStatus.IO_ERROR) {
            if (retryCount < 3) {
                retryCount++;
                return requestWithRetry(requestData);
            }
        }
        return result;
    }

    /**
     * 为get请求追加参数
     */
    public final void appendParamsToUrl() {
        // With no parameters, or in POST mode, url stays as it is.
        if (params.size() == 0 || !useGet) {
            return;
        }
        Set<String> set = params.keySet();
        try {
            URL urlObj = new URL(url);
            String query = urlObj.getQuery();
            StringBuilder stringBuilder = new StringBuilder(url);
            if (TextUtils.isEmpty(query)) {
                stringBuilder.append("?");
            } else {
                stringBuilder.append("&");
            }
            for (String key : set) {
                // Only values are URL-encoded; keys are appended exactly as given.
                stringBuilder.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8")).append("&");
            }
            // Removes the trailing "&" left by the last pair; the size check above ensures at
            // least one pair was written.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            url = stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads until end of stream and leaves the stream open for the caller to close.
     */
    public String readStream(InputStream is) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        StringBuffer sb = new StringBuffer();
        while ((len = is.read(buffer)) != -1) {
            // 每次实际读取的长度是 len，不一定是 4096
            sb.append(new String(buffer, 0, len));
        }
        return sb.toString();
    }

    public JSONObject paramsToJson() {
        // Returns null rather than an empty object when no parameters are set.
        if (params.size() == 0) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        Set<Map.Entry<String, String>> set = params.entrySet();
        for (Map.Entry<String, String> entry : set) {
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            try {
                // Values are URL-encoded, so "a b" is stored as "a+b"; if encoding fails, the
                // error is logged and that key is skipped.
                jsonObject.put(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (Exception e) {
                UpgradeLog.logError(Log.getStackTraceString(e));
            }
        }
        return jsonObject;
    }

    public void setUseGet(boolean useGet) {
        this.useGet = useGet;
    }
}
