package support;

import android.os.Bundle;

/**
 * Stand-in for the fragment callbacks of the Fragmentation library (not served on Maven Central),
 * under the name the older BaseFragment imports: visibility callbacks, the one-time lazy init, and
 * the back press, all dispatched by FragmentDelegate.
 */
public interface FragmentCallbacks {
    void onSupportVisible();

    void onLazyInitView(Bundle savedInstanceState);

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentDelegate getSupportDelegate();

    boolean onBackPressedSupport();
}
