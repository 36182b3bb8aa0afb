/*
 * Bridges a result callback to a ServiceCallTask: on either outcome it first asks WLCGStartService
 * to run the next speed task for the task's token, then forwards the error or the JSON to the
 * task's listener.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.eldanex.bridge.listener.ResultCallBackListener;

public final class ResultCallbackAdapter implements ResultCallBackListener {
    public final ServiceCallTask owner;

    public ResultCallbackAdapter(ServiceCallTask task) {
        this.owner = task;
    }

    @Override
    public final void error(int code, String message) {
        WLCGStartService.runNextSpeedTask(owner.token);
        owner.listener.error(code, message);
    }

    @Override
    public final void success(String json) {
        WLCGStartService.runNextSpeedTask(owner.token);
        owner.listener.success(json);
    }
}
