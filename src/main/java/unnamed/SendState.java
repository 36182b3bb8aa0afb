package unnamed;

import com.obrevo.media.entity.VideoDecoderChangeEntity;

/**
 * A decoder change the session holds until video plays; when run it posts its SendTask (message 60
 * with the change) on the session's work handler, or sends it at once without one.
 */
public final class SendState implements Runnable {

    public final GameSession target;
    public final VideoDecoderChangeEntity value;

    public SendState(GameSession gameSession, VideoDecoderChangeEntity videoDecoderChangeEntity) {
        target = gameSession;
        value = videoDecoderChangeEntity;
    }

    @Override
    public final void run() {
        SendTask task = new SendTask(this);
        if (target.workHandler != null) {
            target.workHandler.post(task);
        } else {
            task.run();
        }
    }
}
