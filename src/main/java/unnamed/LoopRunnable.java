package unnamed;

import com.obrevo.wechat.ObreVoWechatFactor;

/**
 * Keep-alive of a paired WeChat client: sends "ping" through the factor's socket and runs again
 * 3 s later on the factor's handler (its "pong" replies are ignored).
 */
public final class LoopRunnable implements Runnable {
    public final ObreVoWechatFactor factor;

    public LoopRunnable(ObreVoWechatFactor factor) {
        this.factor = factor;
    }

    @Override
    public final void run() {
        factor.sendMessage("ping");
        factor.mHandler.postDelayed(this, 3000L);
    }
}
