/*
 * Shared timestamp pattern with milliseconds and a numeric zone offset.
 */
package unnamed;

import java.text.SimpleDateFormat;

public interface DateFormats {
    SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
}
