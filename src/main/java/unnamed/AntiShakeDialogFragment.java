/*
 * Wraps DialogFragment so that show requests coming faster than a short window are ignored, and so
 * that showing or dismissing in an unsafe fragment-manager state does not throw. Both show paths
 * compare SystemClock.elapsedRealtime against lastShowTime plus antiShakeMillis, dismiss an
 * instance that is still added, and then add it again. show refuses once state is saved, while
 * showWithTag commits allowing state loss. The debounce window survives recreation through the
 * saved instance state bundle.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class AntiShakeDialogFragment extends DialogFragment {
    /**
     * Debounce window in milliseconds. A show is accepted only when strictly more than this has
     * passed since lastShowTime, so with 100 a request 100 ms later is dropped and one at 101 ms
     * goes through.
     */
    public long antiShakeMillis = 100L;
    /**
     * Starting at 0 lets the first request pass, because elapsedRealtime counts from boot.
     */
    public long lastShowTime = 0L;

    @NonNull
    public String getFragmentTag() {
        return this.getClass().getName();
    }

    public boolean isDialogShowing() {
        Dialog dialog = this.getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, this.getFragmentTag());
    }

    public void showDefault(@NonNull FragmentManager fragmentManager) {
        this.showWithTag(fragmentManager, this.getFragmentTag());
    }

    public void showWithTag(@NonNull FragmentManager fragmentManager, String tag) {
        long currentMillis = SystemClock.elapsedRealtime();
        if (currentMillis - this.lastShowTime > this.antiShakeMillis) {
            if (!fragmentManager.isDestroyed()) {
                // An instance that is already added is removed first, so the add that follows does
                // not target a fragment that is already attached.
                if (this.isAdded()) {
                    this.dismissAllowingStateLoss();
                }

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                // The timestamp moves only when a transaction was committed, so a request dropped
                // because the manager is destroyed does not extend the window.
                this.lastShowTime = currentMillis;
            }
        }
    }

    @Override
    public void dismiss() {
        // With no fragment manager attached, the call returns early instead of reaching
        // super.dismiss.
        if (this.getFragmentManager() == null) {
            return;
        }

        try {
            super.dismiss();
        } catch (Exception ex) {
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (this.getFragmentManager() == null) {
            return;
        }

        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.antiShakeMillis = savedInstanceState.getLong("SAVED_ANTI_SHAKE_DURATION", 100L);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The key matches the one read in onCreate. Only the window is saved; lastShowTime
        // restarts at 0 after recreation.
        outState.putLong("SAVED_ANTI_SHAKE_DURATION", this.antiShakeMillis);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        long currentDuration = SystemClock.elapsedRealtime();
        if (currentDuration - this.lastShowTime > this.antiShakeMillis) {
            if (!manager.isDestroyed()) {
                // Unlike showWithTag, this path does nothing once state is saved, because
                // super.show commits a normal transaction.
                if (!manager.isStateSaved()) {
                    if (this.isAdded()) {
                        this.dismissAllowingStateLoss();
                    }
                    try {
                        super.show(manager, tag);
                    } catch (Exception ex) {
                    }
                    // lastShowTime is set even when super.show threw, so a failed attempt still
                    // blocks retries for the whole window.
                    this.lastShowTime = currentDuration;
                }
            }
        }
    }
}
