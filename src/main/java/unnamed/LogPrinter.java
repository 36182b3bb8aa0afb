package unnamed;

/**
 * Where AppLogger sends its messages.
 */
public interface LogPrinter {
    void info(String message);

    void error(String message, Throwable t);

    void debug(String message);

    void warning(String message, Throwable t);
}
