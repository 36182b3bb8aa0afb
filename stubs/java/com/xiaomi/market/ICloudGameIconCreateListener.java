/*
 * Stand-in for the maker's app store's shortcut-icon callback (a binder interface of an outside
 * app): told whether the home-screen icon was made. Stub is the local binder the app implements.
 */
package com.xiaomi.market;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICloudGameIconCreateListener extends IInterface {

    String DESCRIPTOR = "com.xiaomi.market.ICloudGameIconCreateListener";

    void onCreateZennoRioIconResult(boolean result) throws RemoteException;

    abstract class Stub extends Binder implements ICloudGameIconCreateListener {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
