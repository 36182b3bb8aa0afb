/*
 * Sends each message result to the start service as a 6998 log point and hands list updates to
 * ListUtils along with this sender.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;

import java.util.ArrayList;

public final class ServiceMessageSender implements MessageCallback {

    @Override
    public final void onMessage(String result) {
        WLCGStartService.getInstance().logPoint(6998, result);
    }

    @Override
    public void onListUpdate(ArrayList list) {
        ListUtils.notifyListChanged(this, list);
    }

}
