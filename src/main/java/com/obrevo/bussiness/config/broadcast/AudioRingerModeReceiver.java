package com.obrevo.bussiness.config.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * 监听手机铃声模式（静音/振动/正常）变化
 */
public class AudioRingerModeReceiver extends BroadcastReceiver {
    private final RingerModeCallback mCallback;

    public AudioRingerModeReceiver(RingerModeCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        int mode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1);
        if (mode == -1 && context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                mode = audioManager.getRingerMode();
            }
        }
        if (mCallback != null) {
            mCallback.onRingerModeUpdate(mode);
        }
    }

    public interface RingerModeCallback {
        void onRingerModeUpdate(int mode);
    }
}
