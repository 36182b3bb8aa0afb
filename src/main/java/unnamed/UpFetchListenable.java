/*
 * Declares a setter for an OnUpFetchListener, where null is allowed by the annotation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

public interface UpFetchListenable {
    void setOnUpFetchListener(@Nullable OnUpFetchListener upFetchListener);
}
