/*
 * A callback returning how many grid spans an item occupies, given the GridLayoutManager, view
 * type and adapter position.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
    int getSpanSize(@NonNull GridLayoutManager layoutManager, int viewType, int position);
}
