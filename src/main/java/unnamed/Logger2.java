/*
 * Defines a two-method logging interface and chooses an implementation: LoggerFactory returns
 * LoggingPlatform's logger when the platform reports itself available, and a ConsoleLogger
 * otherwise.
 */
package unnamed;

import java.io.PrintStream;
import java.util.logging.Level;

public interface Logger2 {
    void log(Level level, String message);

    void logThrowable(Level level, String message, Throwable throwable);

    class LoggerFactory {
        public static Logger2 createLogger() {
            if (LoggingPlatform.isAvailable()) {
                return LoggingPlatform.get().logger;
            }
            return new ConsoleLogger();
        }
    }

    class ConsoleLogger implements Logger2 {
        @Override
        public void log(Level level, String message) {
            PrintStream printStream = System.out;
            // Prints lines such as [INFO] started to standard output.
            printStream.println("[" + level + "] " + message);
        }

        @Override
        public void logThrowable(Level level, String message, Throwable throwable) {
            PrintStream printStream = System.out;
            printStream.println("[" + level + "] " + message);
            // The stack trace goes to the same stream, right after the message line.
            throwable.printStackTrace(printStream);
        }
    }
}
