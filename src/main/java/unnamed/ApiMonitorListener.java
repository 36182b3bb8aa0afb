/*
 * Callback pair that a request monitor notifies at the start and end of each request, passing the
 * request data and the network state. It also gives the listener a name.
 */
package unnamed;

import com.ellelor.apimonitor.bean.ApiMonitorDataBean;
import com.ellelor.apimonitor.bean.NetState;

public interface ApiMonitorListener {

    void onRequestStart(ApiMonitorDataBean mApiMonitorDataBean, NetState mNetState);

    void onRequestEnd(ApiMonitorDataBean mApiMonitorDataBean, NetState mNetState);

    String getName();
}
