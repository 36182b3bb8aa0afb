/*
 * Runnable that reports a failed server start to the owner's sessionHandler, passing a fixed
 * message and the exception given at construction; the logger argument is not kept.
 */
package unnamed;

import com.eldanex.storage.TimeLogger;
import com.obrevo.wechat.ServerStartListener;

public final class FailureNotifier implements Runnable {
    public final WebSocketServerImpl owner;
    public final String message;
    public final Throwable error;

    public FailureNotifier(WebSocketServerImpl server, TimeLogger logger, IllegalArgumentException exception) {
        this.owner = server;
        this.message = "try startServer untill 10 already fail ";
        this.error = exception;
    }

    @Override
    public final void run() {
        // The handler is read when the task runs, not when it is built; a null handler drops the
        // report.
        ServerStartListener sessionHandler = this.owner.sessionHandler;
        if (null != sessionHandler) {
            sessionHandler.onStartFail(this.message, this.error);
        }

    }
}
