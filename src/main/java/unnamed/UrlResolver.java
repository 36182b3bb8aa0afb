/*
 * Turns an OkHttp HttpUrl into a string chosen by each implementation.
 */
package unnamed;

import okhttp3.HttpUrl;

public interface UrlResolver {
    String resolve(HttpUrl url);
}
