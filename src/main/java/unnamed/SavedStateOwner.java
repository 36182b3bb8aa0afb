/*
 * Declares readiness, state access, release, detach and Bundle-restore calls for a state owner.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface SavedStateOwner {

    boolean isReady();

    LazyLoader getState();

    void release();

    void onDetach2();

    void onRestoreState(@Nullable Bundle bundle);
}
