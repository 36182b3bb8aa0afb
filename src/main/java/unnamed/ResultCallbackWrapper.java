/*
 * Adapts a result listener for a GameNodeFetcher target. Both error and success switch to the main
 * thread, each wrapping this wrapper and the callback arguments in its own runnable.
 */
package unnamed;

import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.bridge.listener.ResultCallBackListener;

public final class ResultCallbackWrapper implements ResultCallBackListener {
    public ResultCallbackWrapper(GameNodeFetcher obj) {
        this.target = obj;
    }

    public final GameNodeFetcher target;

    @Override // com.eldanex.bridge.listener.ResultCallBackListener
    public final void error(int i, String str) {
        WLCGConfigUtils.runOnMainThread(new DelayedCallRunnable(this, i, str));
    }

    @Override // com.eldanex.bridge.listener.ResultCallBackListener
    public final void success(String str) {
        WLCGConfigUtils.runOnMainThread(new OptimalNodeRunnable(this, str));
    }
}
