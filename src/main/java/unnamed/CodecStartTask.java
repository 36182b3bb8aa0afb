/*
 * Handles a request to start the codec. If playback is already running, it schedules a delayed
 * I-frame request. If the surface was destroyed, it logs and reports an event. Otherwise it
 * configures the codec when needed, starts it on the render surface and asks for an I-frame.
 */
package unnamed;

import android.os.Message;

import com.obrevo.utils.log.WLLog;

public final class CodecStartTask implements Runnable {

    public final VideoGameController session;

    public CodecStartTask(VideoGameController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        if (session.playStats.isRunning()) {
            WLLog.d(session.logTag, "REQUEST_IFRAME GAME_CONTAINER_CHANGE2");
            // 32769 makes the handler call requestIFrame(arg1) after the delay
            session.mainHandler.removeMessages(32769);
            // Earlier pending requests were just dropped, so only this one, with reason 14, fires
            // after 300 ms.
            Message message = session.mainHandler.obtainMessage(32769);
            message.arg1 = 14;
            session.mainHandler.sendMessageDelayed(message, 300L);
        } else if (session.containerDestroyed) {
            WLLog.e(session.logTag, "when startCodec found surface isdestroyed");
            session.reportGameEvent("startCodec", "startCodec", "when startCodec found surface isdestroyed", null);
        } else {
            WLLog.w(session.logTag, "codec will operate " + session.codecOperation);
            // Only operation 2 reconfigures the codec with the current type, parameters and bridge
            // before starting; other values skip that step.
            if (session.codecOperation == 2) {
                session.playStats.configure(session.codecType, session.playParams, session.gameBridge);
            }
            session.playStats.startCodec(session.renderSurface);
            session.requestIFrame(15);
        }
    }
}
