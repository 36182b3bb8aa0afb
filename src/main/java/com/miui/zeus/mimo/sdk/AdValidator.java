/*
 * Asks a separate service to check an ad id and report back through a listener. The service is
 * addressed by an intent action plus a resolved package name. checkId moves the work onto a shared
 * executor. bindAndCheck then binds through ServiceConnector and calls checkID on the bound
 * interface. If the connection does not yield true, it reports a failure to the same listener.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.miui.zeus.auth.aidl.ICheckIDService;
import com.miui.zeus.auth.aidl.ICheckListener;

public class AdValidator {
    private static final String VALIDATE_AD_ACTION = "miui.intent.action.ad.VALIDATEAD_SERVICE";
    /**
     * Passed to onFailure when binding does not succeed; the failure path writes the same value as
     * the literal -10001.
     */
    public static final int BIND_FAILURE_CODE = -10001;

    public AdValidator() {
    }

    public static void checkId(final Context context, final String adId, final ICheckListener listener) {
        TaskExecutors.EXECUTOR.submit(new Runnable() {
            public void run() {
                AdValidator.bindAndCheck(context, adId, listener);
            }
        });
    }

    private static void bindAndCheck(Context context, final String adId, final ICheckListener listener) {
        Boolean bindSucceeded = (Boolean)(new ServiceConnector<Boolean, ICheckIDService>(context, ICheckIDService.class) {
            @Override
            public Boolean execute(ICheckIDService service) throws RemoteException {
                service.checkID(adId, listener);
                return true;
            }
        }).connect(buildIntent(context));
        // A null result is handled the same as false: the listener gets one failure callback. A
        // RemoteException thrown by that callback is only printed.
        if (bindSucceeded == null || !bindSucceeded) {
            try {
                listener.onFailure("binder bind failure", -10001);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    private static Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("miui.intent.action.ad.VALIDATEAD_SERVICE");
        intent.setPackage(ServicePackageResolver.getPackageName(context));
        return intent;
    }
}
