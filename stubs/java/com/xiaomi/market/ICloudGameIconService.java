/*
 * Stand-in for the maker's app store's shortcut-icon service (a binder interface of an outside
 * app, which this machine doesn't have). asInterface gives the service only when the binder is a
 * local one of this process; a remote store's binder can't be spoken to, so it gives null and the
 * app's callers treat the service as absent.
 */
package com.xiaomi.market;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICloudGameIconService extends IInterface {

    String DESCRIPTOR = "com.xiaomi.market.ICloudGameIconService";

    boolean isExist(String appId) throws RemoteException;

    void createZennoRioIcon(Bundle bundle) throws RemoteException;

    void registerCreateZennoRioIconListener(ICloudGameIconCreateListener listener) throws RemoteException;

    void unRegisterCreateZennoRioIconListener(ICloudGameIconCreateListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ICloudGameIconService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICloudGameIconService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICloudGameIconService ? (ICloudGameIconService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
