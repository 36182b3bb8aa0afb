package unnamed;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * URL and form helpers of the SDK's HTTP client. Null values are sent as empty text.
 */
public class HttpUtils {
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build().toString();
    }

    public static FormParam[] toFormParams(Map<String, String> params) {
        if (params == null) {
            return new FormParam[0];
        }
        FormParam[] result = new FormParam[params.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            result[i++] = new FormParam(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return result;
    }
}
