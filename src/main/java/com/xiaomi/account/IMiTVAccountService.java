/*
 * Binder IPC contract for five account calls, each returning void and carrying an
 * IMiTVAccountResponse binder, so any result must come back through that response object. On the
 * calling side Stub.asInterface hands back either the in-process object or a Proxy, which writes
 * the interface token and the arguments into a Parcel and sends them under a fixed transaction
 * code. On the serving side Stub.onTransact checks the token, reads the same fields in the same
 * order and calls the subclass's method. Proxy and onTransact must therefore agree on codes and
 * field order. A process-wide default implementation can take over when transact returns false.
 */
package com.xiaomi.account;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMiTVAccountService extends IInterface {
    void addAccount(Account account, String type, Bundle options, IMiTVAccountResponse response) throws RemoteException;

    void getAccount(IMiTVAccountResponse response) throws RemoteException;

    void getServiceToken(String serviceId, Bundle options, IMiTVAccountResponse response) throws RemoteException;

    void getUserInfo(IMiTVAccountResponse response) throws RemoteException;

    void invalidServiceToken(String serviceId, IMiTVAccountResponse response) throws RemoteException;

    /**
     * No-op implementation of every method; asBinder returns null, so an instance is not tied to
     * any Binder and can be passed to setDefaultImpl as the fallback.
     */
    class Default implements IMiTVAccountService {
        @Override // com.xiaomi.account.IMiTVAccountService
        public void addAccount(Account account, String type, Bundle options, IMiTVAccountResponse response) throws RemoteException {
        }

        @Override // com.xiaomi.account.IMiTVAccountService
        public void getAccount(IMiTVAccountResponse response) throws RemoteException {
        }

        @Override // com.xiaomi.account.IMiTVAccountService
        public void getServiceToken(String serviceId, Bundle options, IMiTVAccountResponse response) throws RemoteException {
        }

        @Override // com.xiaomi.account.IMiTVAccountService
        public void getUserInfo(IMiTVAccountResponse response) throws RemoteException {
        }

        @Override // com.xiaomi.account.IMiTVAccountService
        public void invalidServiceToken(String serviceId, IMiTVAccountResponse response) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Server-side base class: a subclass implements the five methods, and the Binder runtime calls
     * onTransact to decode each incoming request into one of them.
     */
    public static abstract class Stub extends Binder implements IMiTVAccountService {
        private static final String DESCRIPTOR = "com.xiaomi.account.IMiTVAccountService";
        /**
         * Codes per method; getAccount is 1 and addAccount is 2, so they do not follow the
         * declaration order. Each value must match between the Proxy's transact call and the
         * branch in onTransact.
         */
        static final int TRANSACTION_addAccount = 2;
        static final int TRANSACTION_getAccount = 1;
        static final int TRANSACTION_getServiceToken = 3;
        static final int TRANSACTION_getUserInfo = 5;
        static final int TRANSACTION_invalidServiceToken = 4;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this same Binder return this
            // object, which is how asInterface avoids building a Proxy inside the serving process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process
         * and implements the interface, and otherwise a new Proxy wrapping the remote binder.
         */
        public static IMiTVAccountService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof IMiTVAccountService)) {
                return (IMiTVAccountService) localInterface;
            }
            return new Proxy(binder);
        }

        public static IMiTVAccountService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The shared fallback can be set only once. A second call throws even when impl is null,
         * while a first call with null leaves it unset and returns false.
         */
        public static boolean setDefaultImpl(IMiTVAccountService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Dispatch uses nested checks: 1 is getAccount, 2 is addAccount, 3 to 5 are the token
            // and user-info calls, and any other code goes to Binder's own onTransact.
            if (code != 1) {
                Bundle bundle = null;
                if (code != 2) {
                    if (code == 3) {
                        // enforceInterface checks that the caller wrote the same descriptor token
                        // before any argument is read.
                        data.enforceInterface(descriptor);
                        String serviceId = data.readString();
                        // An int flag comes before each nullable Parcelable: 0 means null, and any
                        // other value means a Bundle follows. This mirrors the Proxy writing 1 or
                        // 0.
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        getServiceToken(serviceId, bundle, IMiTVAccountResponse.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    } else if (code == 4) {
                        data.enforceInterface(descriptor);
                        invalidServiceToken(data.readString(), IMiTVAccountResponse.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    } else if (code == 5) {
                        data.enforceInterface(descriptor);
                        getUserInfo(IMiTVAccountResponse.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    } else if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    } else {
                        reply.writeString(descriptor);
                        return true;
                    }
                } else {
                    data.enforceInterface(descriptor);
                    // addAccount reads in the Proxy's write order: the Account flag and data, the
                    // type string, the Bundle flag and data, then the response binder. Reading out
                    // of order would misparse every later field.
                    Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String type = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    addAccount(account, type, bundle, IMiTVAccountResponse.Stub.asInterface(data.readStrongBinder()));
                    // writeNoException writes the success header that the Proxy's readException
                    // consumes.
                    reply.writeNoException();
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                getAccount(IMiTVAccountResponse.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy implements IMiTVAccountService {
            /**
             * Shared by all Proxy instances; it is set only through Stub.setDefaultImpl and read
             * through Stub.getDefaultImpl.
             */
            public static IMiTVAccountService sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.xiaomi.account.IMiTVAccountService
            public void getAccount(IMiTVAccountResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null response is sent as a null binder rather than failing here.
                    data.writeStrongBinder(response != null ? response.asBinder() : null);
                    // When transact returns false and a default implementation exists, the same
                    // call is repeated on it and the reply is not read. Otherwise readException
                    // rethrows any exception the server recorded.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getAccount(response);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.xiaomi.account.IMiTVAccountService
            public void addAccount(Account account, String type, Bundle options, IMiTVAccountResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null account is encoded as a single 0 int; a non-null one as 1 followed by
                    // the Account's own parcel form, matching the flag that onTransact reads.
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(type);
                    if (options != null) {
                        data.writeInt(1);
                        options.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(response != null ? response.asBinder() : null);
                    // Same fallback rule as getAccount: it applies only when transact reports
                    // false and a default is set.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().addAccount(account, type, options, response);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.xiaomi.account.IMiTVAccountService
            public void getServiceToken(String serviceId, Bundle options, IMiTVAccountResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(serviceId);
                    if (options != null) {
                        data.writeInt(1);
                        options.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(response != null ? response.asBinder() : null);
                    // The fallback receives the original arguments, options included, not the
                    // Parcel contents.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getServiceToken(serviceId, options, response);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.xiaomi.account.IMiTVAccountService
            public void invalidServiceToken(String serviceId, IMiTVAccountResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the service id string and the response binder are sent, with no options
                    // flag, which matches the two reads for code 4 in onTransact.
                    data.writeString(serviceId);
                    data.writeStrongBinder(response != null ? response.asBinder() : null);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().invalidServiceToken(serviceId, response);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.xiaomi.account.IMiTVAccountService
            public void getUserInfo(IMiTVAccountResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // getUserInfo carries only the token and the response binder, the same shape
                    // as getAccount but under code 5.
                    data.writeStrongBinder(response != null ? response.asBinder() : null);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getUserInfo(response);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
