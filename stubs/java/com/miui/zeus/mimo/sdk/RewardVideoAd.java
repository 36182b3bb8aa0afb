/*
 * Stand-in for the maker's rewarded-video ad (MiMo RewardVideoAd), outside code whose ad service
 * can't be had. All callbacks come on the main thread, in the SDK's order:
 * - loadAd: onAdRequestSuccess then onAdLoadSuccess; onAdLoadFailed when the SDK was not
 *   initialised (ERROR_SDK_NOT_READY) or the position id is empty (ERROR_NO_POSITION).
 * - showAd: onAdFailed when nothing is loaded (or the ad was recycled or already shown);
 *   otherwise onAdPresent and onVideoStart, then, after VIDEO_DURATION_MS of main-thread time
 *   (the video plays to its end), onVideoComplete, onReward and onAdDismissed. skipVideo() plays
 *   the user skipping instead: onVideoSkip and onAdDismissed, without a reward.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.text.TextUtils;

public class RewardVideoAd {

    public static final int ERROR_SDK_NOT_READY = -300;
    public static final int ERROR_NO_POSITION = -301;
    public static final long VIDEO_DURATION_MS = 15_000L;

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String message);

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoSkip();

        void onPicAdEnd();

        void onReward();
    }

    private enum State { IDLE, LOADING, LOADED, SHOWING, DONE }

    private volatile State state = State.IDLE;
    private volatile String positionId;
    private volatile RewardVideoInteractionListener showing;

    public void loadAd(String adPositionId, RewardVideoLoadListener listener) {
        if (!MimoSdk.isSdkReady()) {
            MimoSdk.post(() -> listener.onAdLoadFailed(ERROR_SDK_NOT_READY, "sdk not initialised"));
            return;
        }
        if (TextUtils.isEmpty(adPositionId)) {
            MimoSdk.post(() -> listener.onAdLoadFailed(ERROR_NO_POSITION, "empty ad position id"));
            return;
        }
        positionId = adPositionId;
        state = State.LOADING;
        MimoSdk.post(() -> {
            if (state != State.LOADING) {
                return;
            }
            listener.onAdRequestSuccess();
            state = State.LOADED;
            listener.onAdLoadSuccess();
        });
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        MimoSdk.post(() -> {
            if (state != State.LOADED || activity == null || activity.isFinishing()) {
                listener.onAdFailed(state == State.LOADED ? "no activity to show in" : "ad not loaded");
                return;
            }
            state = State.SHOWING;
            showing = listener;
            listener.onAdPresent();
            listener.onVideoStart();
            MimoSdk.postDelayed(() -> {
                if (state != State.SHOWING || showing != listener) {
                    return;
                }
                listener.onVideoComplete();
                listener.onReward();
                close(listener);
            }, VIDEO_DURATION_MS);
        });
    }

    /** The user skips the playing video: no reward; false when nothing is playing. */
    public boolean skipVideo() {
        RewardVideoInteractionListener listener = showing;
        if (state != State.SHOWING || listener == null) {
            return false;
        }
        listener.onVideoSkip();
        close(listener);
        return true;
    }

    public String getPositionId() {
        return positionId;
    }

    public void recycle() {
        state = State.DONE;
        showing = null;
    }

    private void close(RewardVideoInteractionListener listener) {
        state = State.DONE;
        showing = null;
        listener.onAdDismissed();
    }
}
