/*
 * A static facade that forwards info, debug, warning and error messages to one LogPrinter, a
 * DefaultLogPrinter set when the class loads; reassigning the public field redirects every call.
 */
package unnamed;

/**
 * 日志记录类
 */
public class AppLogger {

    public static LogPrinter logger;

    static {
        logger = new DefaultLogPrinter();
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void error(String message, Throwable t) {
        logger.error(message, t);
    }

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void warning(String message, Throwable t) {
        logger.warning(message, t);
    }
}
