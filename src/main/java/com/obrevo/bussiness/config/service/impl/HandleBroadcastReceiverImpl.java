/*
 * Listens for system ringer-mode changes and passes each new mode, as a decimal string, to the
 * callback's delegate under updateAudioRingMode. register builds the receiver and registers it
 * with the context. The isRegistered flag makes a second register call return early until
 * unRegister runs. unRegister unregisters the same receiver instance, then clears both the
 * receiver and the flag so that register can run again.
 */
package com.obrevo.bussiness.config.service.impl;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import com.obrevo.bussiness.config.broadcast.AudioRingerModeReceiver;
import com.obrevo.bussiness.config.service.HandleBroadcastReceiverProtocol;
import com.obrevo.solid.entity.GenericMethodEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.BroadcastCallbackEnum;

import unnamed.StartServiceHolder;
import unnamed.ServiceProvider2;

public class HandleBroadcastReceiverImpl implements HandleBroadcastReceiverProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("HandleBroadcastReceiverImpl");

    /**
     * 是否已经注册了广播
     */
    private boolean isRegistered = false;

    /**
     * Kept so that unRegister can pass the exact instance that was registered; a new instance
     * would not match.
     */
    private AudioRingerModeReceiver mAudioRingerModeReceiver;

    @Override
    public void register(final Context context, final ServiceProvider2 broadcastCallback) {
        WLLog.d(TAG, "register");
        // Repeated calls would register the receiver twice and leak the first one, so only the
        // first call does any work.
        if (isRegistered) {
            return;
        }
        // With a null context nothing is registered and the flag stays false, so a later call with
        // a valid context can still register.
        if (context != null) {
            mAudioRingerModeReceiver = new AudioRingerModeReceiver(new AudioRingerModeReceiver.RingerModeCallback() {
                //手机静音模式变化回调
                @Override
                public void onRingerModeUpdate(int mode) {
                    if(null != broadcastCallback){
                        BroadcastCallbackEnum callbackType = BroadcastCallbackEnum.AudioRingerMode;
                        String value = String.valueOf(mode);
                        // The callback must be a StartServiceHolder, or this cast throws
                        // ClassCastException inside the broadcast callback.
                        StartServiceHolder holder = (StartServiceHolder) broadcastCallback;
                        switch (callbackType) {
                            case AudioRingerMode:
                                // For example, a mode of 2 is sent as the string "2".
                                holder.delegate.call(GenericMethodEnum.updateAudioRingMode, value);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            IntentFilter filter = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
            // API 33 added the overload that takes flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_EXPORTED lets the receiver accept this system broadcast under the flag
                // rules that apply from API 33.
                context.registerReceiver(mAudioRingerModeReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(mAudioRingerModeReceiver, filter);
            }
            // The flag is set only after registration succeeds, so an exception from
            // registerReceiver leaves it false.
            isRegistered = true;
        }
    }

    @Override
    public void unRegister(Context context) {
        WLLog.d(TAG, "unRegister");
        if (context == null) {
            return;
        }
        // Skipping when nothing is registered avoids the IllegalArgumentException that
        // unregisterReceiver throws for an unknown receiver.
        if (!isRegistered) {
            return;
        }
        if (mAudioRingerModeReceiver != null) {
            context.unregisterReceiver(mAudioRingerModeReceiver);
            mAudioRingerModeReceiver = null;
        }
        // Reset even when the receiver was already null, so the next register call starts from a
        // clean state.
        isRegistered = false;
    }
}
