package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback3 {
    /**
     * The result is annotated non-null, so implementations need no null check.
     */
    void onResult(@NonNull EngineOptions result);
}
