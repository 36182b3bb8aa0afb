/*
 * Polls for the audio/video state. Each run sends the consult command with empty arguments and
 * increments the owner's retry counter. While that counter stays at or below 4, it posts the
 * owner's queryRunnable again after one second.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.log.WLLog;

public final class AudioVideoStateRunnable implements Runnable {
    public AudioVideoStateRunnable(OpenAudioSyncHandler openAudioSyncHandler) {
        owner = openAudioSyncHandler;
    }

    public final OpenAudioSyncHandler owner;
    @Override // java.lang.Runnable
    public final void run() {
        WLLog.d(OpenAudioSyncHandler.TAG, "audioVideoStateRunnable run...");
        WLCGStartService.getInstance().sendCmd(CMDEnum.CONSULT_AUDIO_VIDEO_STATE.callCmd, "", "", "");
        OpenAudioSyncHandler openAudioSyncHandler = owner;
        // The counter lives on the owner, so it persists across runs. A count of 3 becomes 4 and
        // schedules another query, while 4 becomes 5 and stops scheduling.
        int retryCount = openAudioSyncHandler.queryRetryCount + 1;
        openAudioSyncHandler.queryRetryCount = retryCount;
        if (retryCount <= 4) {
            WLCGConfigUtils.postDelay(openAudioSyncHandler.queryRunnable, 1000L);
        } else {
            WLLog.d(OpenAudioSyncHandler.TAG, "do not query audioVideoState");
        }
    }
}
