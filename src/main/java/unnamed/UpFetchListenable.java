package unnamed;

import androidx.annotation.Nullable;

public interface UpFetchListenable {
    void setOnUpFetchListener(@Nullable UpFetchListener upFetchListener);
}
