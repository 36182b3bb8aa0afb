/*
 * Accepts drag and swipe listeners for list items; both setters take null, as their annotations
 * allow.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

public interface ItemDragSwipeSetter {
    void setOnItemDragListener(@Nullable OnItemDragListener onItemDragListener);

    void setOnItemSwipeListener(@Nullable OnItemSwipeListener onItemSwipeListener);
}
