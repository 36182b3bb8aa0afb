/*
 * Declares how a ringer-mode broadcast listener is attached to a context with a callback and
 * detached again.
 */
package com.obrevo.bussiness.config.service;

import android.content.Context;

import unnamed.ServiceProvider2;

public interface HandleBroadcastReceiverProtocol {
    void register(Context context, ServiceProvider2 broadcastCallback);
    void unRegister(Context context);
}
