/*
 * A Runnable that turns codec and decode error reporting back on by setting both of the owner's
 * flags to true. It logs under CodecErrorState's tag.
 */
package unnamed;

import com.obrevo.utils.log.WLLog;

public final class ResetCodecErrorTask implements Runnable {
    public final CodecErrorState owner;

    public ResetCodecErrorTask(CodecErrorState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WLLog.d(CodecErrorState.TAG, "run: resetReportCodecErrorRunnable");
        owner.reportDecodeErrorEnabled.set(true);
        owner.reportCodecErrorEnabled.set(true);
    }
}
