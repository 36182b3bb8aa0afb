package unnamed;

import java.io.File;
import java.nio.charset.Charset;

/**
 * IO Constants.
 */
public abstract class IoConstants {

    /**
     * Taken from the running platform, so it is "/" on Android.
     */
    public static final String FILE_SEPARATOR = File.separator;

    /**
     * The UTF-8 character set.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The default character set to use.
     */
    public static final Charset DEFAULT_CHARSET = UTF_8;
}
