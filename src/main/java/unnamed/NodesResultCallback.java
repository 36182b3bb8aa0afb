/*
 * Runnable that turns the held NodesResult into JSON with GsonUtils and passes that string to the
 * resultListener.success of the MeasureNetImpl it was built with.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.NodesResult;
import com.eldanex.storage.GsonUtils;

public final class NodesResultCallback implements Runnable {
    public final MeasureNetImpl callback;
    public final NodesResult nodesResult;

    public NodesResultCallback(MeasureNetImpl measureNetImpl, NodesResult nodesResult) {
        this.callback = measureNetImpl;
        this.nodesResult = nodesResult;
    }

    @Override
    public final void run() {
        this.callback.resultListener.success(GsonUtils.toJSONString(this.nodesResult));
    }
}
