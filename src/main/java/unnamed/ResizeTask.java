/*
 * A task named "resize" that sends the resize command with the given size to the current
 * GameActivity. If the activity has a work handler, it also schedules one repeat of the same
 * command one second later.
 */
package unnamed;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.WLCGTaskRunnable;
import com.obrevo.utils.log.WLLog;

/**
 * 发送resize命令，并在一秒后安排重试
 */
public final class ResizeTask extends WLCGTaskRunnable {

    public final String size;

    public ResizeTask(String param) {
        super("resize");
        size = param;
    }

    @Override
    public final void runImpl() {
        String size = this.size;
        // gameActivity must already be set, because it is used without a null check.
        GameActivity activity = GameConfigManager2.getInstance().gameActivity;
        String tag = GameSession.LOG_TAG_GAME;
        LogHelper.log("resize: ", size, tag);
        activity.AndroidCmd(CMDEnum.ReSize.callCmd, size, "", "");
        // Any pending retry is removed first, so repeated resizes leave only the latest size
        // scheduled. The new retry is stored on the activity so that the next ResizeTask can
        // cancel it.
        if (activity.workHandler != null) {
            if (activity.resizeRetryTask != null) {
                WLLog.d(tag, "removeResizeRetryRunnable-----------");
                activity.workHandler.removeCallbacks(activity.resizeRetryTask);
            }
            ResizeRetryTask retryTask = activity.resizeRetryTask = new ResizeRetryTask(() -> activity.AndroidCmd(CMDEnum.ReSize.callCmd, size, "", ""));
            activity.workHandler.postDelayed(retryTask, 1000L);
        }
    }
}
