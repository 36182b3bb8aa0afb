/*
 * Turns ConnectivityManager callbacks into network-type notifications for a NetworkMonitor2.
 * onAvailable and onCapabilitiesChanged record the network in monitor.activeNetwork, and
 * onCapabilitiesChanged then classifies it by transport. onLost reports NOT_CONNECTED only for the
 * network last recorded there. lastNetworkType removes duplicates: a type is sent only when it
 * differs from the last one delivered, and it is stored only after a listener has received it.
 * monitor.listener, when set, must be a NetworkChangeNotifier, since each notification casts it.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.log.WLLog;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  /**
   * Last type delivered to the listener. It starts null, so the first classified network is sent
   * whenever a listener exists.
   */
  public NetworkTypeEnum lastNetworkType;
  public final NetworkMonitor2 monitor;

  public NetworkStateCallback(NetworkMonitor2 monitor) {
    super();
    this.monitor = monitor;
  }

  @Override
  public final void onAvailable(Network network) {
    WLLog.d(NetworkMonitor2.TAG, "onAvailable" + network);
    super.onAvailable(network);
    monitor.activeNetwork = network;
  }

  @Override
  public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    boolean hasCapability;
    super.onCapabilitiesChanged(network, networkCapabilities);
    this.monitor.activeNetwork = network;
    // Capability 12 is logged as hasInternet and 16 as hasValidatedCapability. 16 is queried only
    // on API 23 and above, and either one is enough to classify the network.
    boolean hasCapability2 = networkCapabilities.hasCapability(12);
    if (Build.VERSION.SDK_INT >= 23) {
      hasCapability = networkCapabilities.hasCapability(16);
    } else {
      hasCapability = false;
    }
    WLLog.d(NetworkMonitor2.TAG, "[" + network + "]onCapabilitiesChanged hasInternet->" + hasCapability2 + " hasValidatedCapability->" + hasCapability);
    if (hasCapability2 || hasCapability) {
      String str = "[" + network + "]onCapabilitiesChanged";
      // Transports are tested in the order 1 (WIFI), 0 (MOBILE), 3 (ETHERNET), so a network
      // reporting both 1 and 0 is classified as WIFI; any other transport becomes CONNECTED.
      if (networkCapabilities.hasTransport(1)) {
        NetworkTypeEnum networkTypeEnum = NetworkTypeEnum.WIFI;
        if (this.lastNetworkType != networkTypeEnum) {
          NetworkChangeListener networkChangeListener = this.monitor.listener;
          // With no listener set, the type is not stored, so the next callback with the same type
          // tries to deliver it again.
          if (networkChangeListener != null) {
            ((NetworkChangeNotifier) networkChangeListener).notifyNetworkChanged(networkTypeEnum, str);
            this.lastNetworkType = networkTypeEnum;
          }
        }
      } else if (networkCapabilities.hasTransport(0)) {
        NetworkTypeEnum networkTypeEnum2 = NetworkTypeEnum.MOBILE;
        if (this.lastNetworkType != networkTypeEnum2) {
          NetworkChangeListener networkChangeListener2 = this.monitor.listener;
          if (networkChangeListener2 != null) {
            ((NetworkChangeNotifier) networkChangeListener2).notifyNetworkChanged(networkTypeEnum2, str);
            this.lastNetworkType = networkTypeEnum2;
          }
        }
      } else if (networkCapabilities.hasTransport(3)) {
        NetworkTypeEnum networkTypeEnum3 = NetworkTypeEnum.ETHERNET;
        if (this.lastNetworkType != networkTypeEnum3) {
          NetworkChangeListener networkChangeListener3 = this.monitor.listener;
          if (networkChangeListener3 != null) {
            ((NetworkChangeNotifier) networkChangeListener3).notifyNetworkChanged(networkTypeEnum3, str);
            this.lastNetworkType = networkTypeEnum3;
          }
        }
      } else {
        NetworkTypeEnum networkTypeEnum4 = NetworkTypeEnum.CONNECTED;
        if (this.lastNetworkType != networkTypeEnum4) {
          NetworkChangeListener networkChangeListener4 = this.monitor.listener;
          if (networkChangeListener4 != null) {
            ((NetworkChangeNotifier) networkChangeListener4).notifyNetworkChanged(networkTypeEnum4, str);
            this.lastNetworkType = networkTypeEnum4;
          }
        }
      }
    }
  }

  @Override
  public final void onLost(Network network) {
    super.onLost(network);
    WLLog.d(NetworkMonitor2.TAG, "onLost" + network + " activityNetwork:" + this.monitor.activeNetwork);
    Network network2 = this.monitor.activeNetwork;
    // Losing a network other than activeNetwork sends nothing. activeNetwork itself is not cleared
    // here, so a repeated onLost for it is held back only by lastNetworkType.
    if (network2 != null && network.equals(network2)) {
      String str = "[" + network + "]onLost";
      NetworkTypeEnum networkTypeEnum = NetworkTypeEnum.NOT_CONNECTED;
      if (this.lastNetworkType != networkTypeEnum) {
        NetworkChangeListener networkChangeListener = this.monitor.listener;
        if (networkChangeListener != null) {
          ((NetworkChangeNotifier) networkChangeListener).notifyNetworkChanged(networkTypeEnum, str);
          this.lastNetworkType = networkTypeEnum;
        }
      }
    }
  }
}
