package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

/**
 * The type Lifecycle utils.
 */
public final class LifecycleUtils {

    /**
     * 获取 Lifecycle 对象
     *
     * @param self the self
     * @return the lifecycle
     */
    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner self) {
        // Delegates to the owner; a null owner throws NullPointerException.
        return self.getLifecycle();
    }
}
