/*
 * Slot with an index, level, offset and optional View; the View is shown or hidden by comparing
 * the slot's level with a level taken from DisplayOptions.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemSlot {
    public int index;
    public int level;
    public int offset;

    @Nullable public View view;

    public ItemSlot(int index) {
        this.index = index;
    }

    public ItemSlot(int index, int level) {
        this.index = index;
        this.level = level;
    }

    public int getOffset() {
        return offset;
    }

    public View getView() {
        return view;
    }

    public int getIndex() {
        return index;
    }

    public void updateVisibility(DisplayOptions allOptions) {

        // Only the low three bits of flags count, giving 0..7; e.g. flags 0x0B gives 3, so slots
        // of level 0..2 become VISIBLE and level 3 or higher GONE. A null view is skipped.
        final int currentLevel = allOptions.flags & 7;

        final View view = this.view;
        if (view != null) {
            view.setVisibility(level < currentLevel ? View.VISIBLE : View.GONE);
        }
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setView(View view) {
        this.view = view;
    }
}
