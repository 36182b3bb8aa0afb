/*
 * Stand-in for the TV account service's reply binder (the counterpart interface of
 * IMiTVAccountService, from the TV system's account app, which this machine doesn't have).
 * asInterface gives the local object when the binder is one of this process, else a proxy that
 * only carries the binder; the app's service code passes it on and never calls it.
 */
package com.xiaomi.account;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMiTVAccountResponse extends IInterface {

    String DESCRIPTOR = "com.xiaomi.account.IMiTVAccountResponse";

    abstract class Stub extends Binder implements IMiTVAccountResponse {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMiTVAccountResponse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMiTVAccountResponse) {
                return (IMiTVAccountResponse) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
