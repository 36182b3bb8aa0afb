package unnamed;

import androidx.annotation.Nullable;

public interface ItemDragSwipeSetter {
    void setOnItemDragListener(@Nullable OnItemDragListener onItemDragListener);

    void setOnItemSwipeListener(@Nullable OnItemSwipeListener onItemSwipeListener);
}
