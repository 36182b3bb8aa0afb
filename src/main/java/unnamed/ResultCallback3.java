/*
 * Declares a callback that receives a refresh layout as its result.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ResultCallback3 {
    void onResult(@NonNull RefreshLayout result);
}
