/*
 * Menu list adapter that keeps the view at position 0 as the head view and tracks which checkable
 * items are checked, per group, in a shared map. updateCheckedState() marks only the item whose id
 * matches, saves the states in the map, and asks the list to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import miuix.appcompat.R;
import miuix.appcompat.view.menu.HyperMenuContract;

/**
 * Checkable type of menu item list adapter.
 *
 * @see CheckableMenuItem
 */
public class CheckableMenuAdapter extends MenuListAdapter {
    public View headView;
    /**
     * Keyed by the id of the first item in the list; each array holds the states of items from
     * position 2 onward.
     */
    public Map<Integer, Boolean[]> checkedStates;

    public CheckableMenuAdapter(@NonNull LayoutInflater inflater,
                                @NonNull List<MenuItemHolder> menuItems,
                                @NonNull Map<Integer, Boolean[]> checkedStates) {
        super(inflater, menuItems);
        this.checkedStates = checkedStates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The first row gets a fixed id and is kept as headView.
        if (position == 0) {
            view.setId(R.id.tag_secondary_popup_menu_item_head);
            headView = view;
        }
        return view;
    }

    public void updateCheckedState(int checkedItemPosition) {
        // Lists of two items or fewer have no checkable range, so nothing changes.
        if (items != null && items.size() > 2) {
            int groupIndex = items.get(0).getItemId();
            Boolean[] checkedItemStates = checkedStates.get(groupIndex);
            if (checkedItemStates == null) {
                // Sized to skip the first two rows, e.g. 5 items give 3 slots, and the item at
                // position 3 uses slot 1.
                checkedItemStates = new Boolean[items.size() - 2];
            }
            for (int i = 0; i < items.size(); i++) {
                CheckableMenuItem item = (items.get(i) instanceof CheckableMenuItem) ? (CheckableMenuItem) items.get(i) : null;
                miuix.appcompat.internal.view.menu.f menuItem = (item != null) ? item.getMenuItem() : null;
                // Skips rows without a checkable menu item, rows whose state is already known, and
                // the first two positions.
                if (menuItem == null || !menuItem.isCheckable() || item.checkedStateKnown || i < 2) {
                    continue;
                }
                // Compares the item's id, not its position, with the argument, so exactly the
                // items with that id end up checked.
                checkedItemStates[i - 2] = item.getItemId() == checkedItemPosition;
                item.checkableType = Boolean.TRUE.equals(checkedItemStates[i - 2]) ? HyperMenuContract.CheckableType.CHECKED : HyperMenuContract.CheckableType.NOT_CHECKED;
                menuItem.setChecked(item.isChecked());
            }
            checkedStates.put(groupIndex, checkedItemStates);

            notifyDataSetChanged();
        }
    }
}
