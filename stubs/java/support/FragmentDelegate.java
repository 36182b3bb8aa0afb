package support;

import android.os.Bundle;

/**
 * Stand-in for the Fragmentation library's fragment delegate (not served on Maven Central). The
 * fragment forwards its lifecycle here; the delegate tells it when it becomes visible (resumed, not
 * hidden, and visible to the user) and invisible again, and calls onLazyInitView once, the first
 * time it becomes visible. A back press is not consumed.
 */
public class FragmentDelegate {
    private static final String KEY_HIDDEN = "support_fragment_hidden";

    private final FragmentCallbacks callbacks;
    private boolean resumed;
    private boolean hidden;
    private boolean userVisible = true;
    private boolean visible;
    private boolean lazyInitDone;
    private Bundle savedState;

    public FragmentDelegate(FragmentCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        if (savedInstanceState != null) {
            hidden = savedInstanceState.getBoolean(KEY_HIDDEN, false);
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedState = savedInstanceState;
        }
    }

    public void onResume() {
        resumed = true;
        dispatchVisibility();
    }

    public void onPause() {
        resumed = false;
        dispatchVisibility();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_HIDDEN, hidden);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        dispatchVisibility();
    }

    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        dispatchVisibility();
    }

    public void onDestroyView() {
        resumed = false;
        dispatchVisibility();
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public boolean isVisible() {
        return visible;
    }

    private void dispatchVisibility() {
        boolean nowVisible = resumed && !hidden && userVisible;
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                callbacks.onLazyInitView(savedState);
            }
            callbacks.onSupportVisible();
        } else {
            callbacks.onSupportInvisible();
        }
    }
}
