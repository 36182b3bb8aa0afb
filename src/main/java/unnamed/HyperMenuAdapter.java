/*
 * Builds the flat item list and the per-item sub-menu adapters for a hyper menu, and keeps check
 * states across rebuilds. rebuildItems groups items by the groupId in each item's Intent, lays out
 * group 0 as the root list, and builds sub adapters for items whose Intent names a
 * groupForeignKey. rebuildGroupedItems lists every group in first-seen order and builds sub
 * adapters from real sub-menus. Root states sit in checkedMap keyed by list position, and sub-menu
 * states sit in checkedArrayMap keyed by the owning item id. Both maps can be saved and restored,
 * and updateMenu replays a kept snapshot only when its flag is false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import miuix.appcompat.internal.view.menu.d;
import miuix.appcompat.internal.view.menu.f;
import miuix.appcompat.internal.view.menu.j;
import miuix.appcompat.view.menu.HyperMenuContract;

public class HyperMenuAdapter extends MenuAdapterBase {
    /**
     * The list behind getItem, getItemId and getMenuItemHolder. Its positions are the keys of
     * checkedMap.
     */
    public List<MenuItemHolder> items = new ArrayList<>();
    /**
     * Keyed by the int item id of the owning menu item. Every rebuild clears and refills it.
     */
    public Map<Integer, BaseAdapter> subAdapters = new HashMap<>();
    /**
     * In rebuildItems the key can come from the Intent's groupId extra instead of the item's own
     * group id.
     */
    public Map<Integer, ArrayList<MenuItemHolder>> groupItems = new HashMap<>();
    /**
     * Chooses x() over C() as the source list during a rebuild. The updateMenu parameter with the
     * same name chooses the rebuild method and does not change this field.
     */
    public boolean showAll;
    /**
     * updateCheckedStates writes an entry for every root position it visits, and non-checkable
     * positions are stored as false.
     */
    public Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Holds one slot per sub item, in list order. This same map is handed to each
     * CheckableMenuAdapter.
     */
    public Map<Integer, Boolean[]> checkedArrayMap = new HashMap<>(); // 支持 Array 类型恢复
    /**
     * Holds the map given to restoreCheckedStates until the next updateMenu, which sets it to
     * null.
     */
    public Map<Integer, Boolean> checkedStates; // 保留单状态
    public Map<Integer, Boolean[]> checkedArrayStates; // 保留数组状态
    /**
     * A restore sets it true, so the next updateMenu does not reload the snapshot it has just
     * copied. That updateMenu then drops the snapshots, so later selections are kept.
     */
    public boolean statesDirty = true; // 单状态刚恢复过时为 true
    /**
     * Does for the array snapshot what statesDirty does for the single-state snapshot.
     */
    public boolean arrayStatesDirty = true; // 数组状态刚恢复过时为 true


    /**
     * Adds a CheckableMenuItem for each menu item to its group's list and creates the list on
     * first use. The group comes from the Intent's groupId extra, or the item's own group id if
     * the extra is absent. An itemForeignKey other than -1 makes the holder checkable and stores
     * the key as selectedPosition, so key 2 gives checkable true and selectedPosition 2.
     */
    public final void collectGroupItems(final Map<Integer, ArrayList<MenuItemHolder>> groupItems, final ArrayList<f> menuItem) {
        for (int i = 0; i < menuItem.size(); i++) {
            final f item = menuItem.get(i);
            final int groupId = item.getGroupId();
            final Intent intent = item.getIntent();
            final int selectPosition;

            final int itemGroupId;
            if (intent != null) {
                itemGroupId = intent.getIntExtra("miuix:hyperMenu:groupId", item.getGroupId());
                selectPosition = intent.getIntExtra("miuix:hyperMenu:itemForeignKey", -1);
            } else {
                itemGroupId = groupId;
                selectPosition = -1;
            }

            ArrayList<MenuItemHolder> groupList = groupItems.get(itemGroupId);

            if (groupList == null) {
                groupList = new ArrayList<MenuItemHolder>();
            }

            final CheckableMenuItem curItem = new CheckableMenuItem(item);

            if (selectPosition != -1) {
                curItem.checkable = true;
                curItem.selectedPosition = selectPosition;
            } else {
                curItem.checkable = false;
                curItem.selectedPosition = -1;
            }

            groupList.add(curItem);
            // The list is put back after every add so that a newly created list gets stored.
            groupItems.put(itemGroupId, groupList);
        }
    }

    /**
     * Looks at each item whose Intent carries a groupForeignKey and finds the root item whose
     * itemForeignKey matches it. It then builds that root item's sub adapter from a copy of the
     * group with the item's own group id. The root item goes in at index 0 with checkedStateKnown
     * set, and a DefaultMenuPresenter goes at index 1. Unmatched items are skipped. The lookup
     * searches items, so this must run after buildRootItems.
     */
    public final void collectSubMenus(final Map<Integer, ArrayList<MenuItemHolder>> groupItems, final ArrayList<f> menuItem) {
        for (int i = 0; i < menuItem.size(); i++) {
            f item = menuItem.get(i);
            final Intent intent = item.getIntent();
            final int groupForeignKey;
            if (intent != null) {
                groupForeignKey = intent.getIntExtra("miuix:hyperMenu:groupForeignKey", -1);
            } else {
                groupForeignKey = -1;
            }

            if (groupForeignKey != -1) {
                final int groupId = item.getGroupId();
                final ArrayList<MenuItemHolder> groupList = groupItems.get(groupId);
                final MenuItemHolder menuItemHolder = findItemByForeignKey(items, groupForeignKey);
                if (groupList == null || menuItemHolder == null || menuItemHolder.getMenuItem() == null) {
                    continue;
                }
                final ArrayList<MenuItemHolder> newItems = new ArrayList<MenuItemHolder>(groupList);
                // States are set before the two leading entries are inserted, so array slot i
                // matches group index i, not adapter position.
                updateCheckedStates(newItems, false, menuItemHolder.getMenuItem().getItemId());
                final CheckableMenuItem curItem = new CheckableMenuItem(menuItemHolder.getMenuItem());
                curItem.checkedStateKnown = true;
                newItems.add(0, curItem);
                newItems.add(1, new DefaultMenuPresenter());

                CheckableMenuAdapter adapter = new CheckableMenuAdapter(inflater, newItems, checkedArrayMap);
                // A later item with the same foreign key replaces the adapter stored for this root
                // item.
                subAdapters.put(menuItemHolder.getItemId(), adapter);
            }
        }
    }

    /**
     * Adds each group id to menuGroups in first-seen order and uses only the item's own group id.
     * Each item is appended to its group, and an item that has a sub-menu is marked checkable. A
     * sub-menu of type j with entries gets an adapter under the owning item id, with the owner
     * first and a DefaultMenuPresenter second.
     */
    public final void collectGroupsWithSubMenus(final Map<Integer, ArrayList<MenuItemHolder>> groupItems, final ArrayList<f> menuItems, final ArrayList<Integer> menuGroups) {
        for (int i = 0; i < menuItems.size(); i++) {
            f item = menuItems.get(i);
            final CheckableMenuItem menuItem;
            final int groupId = item.getGroupId();
            if (!menuGroups.contains(groupId)) {
                menuGroups.add(groupId);
            }
            ArrayList<MenuItemHolder> groupList = groupItems.get(groupId);

            if (groupList == null) {
                groupList = new ArrayList<MenuItemHolder>();
            }

            final boolean isSubMenu = item.hasSubMenu();
            menuItem = new CheckableMenuItem(item);
            menuItem.checkable = isSubMenu;
            groupList.add(menuItem);
            groupItems.put(groupId, groupList);

            final ArrayList<MenuItemHolder> subItems = isSubMenu && item.getSubMenu() instanceof j ?
                    buildSubMenuItems((j) item.getSubMenu(), item.getItemId())
                    : null;
            if (subItems != null) {
                CheckableMenuItem subMenuItem = new CheckableMenuItem(item);
                subMenuItem.checkedStateKnown = true;
                subItems.add(0, subMenuItem);
                subItems.add(1, new DefaultMenuPresenter());
                subAdapters.put(item.getItemId(), new CheckableMenuAdapter(inflater, subItems, checkedArrayMap)); // 支持 Array
            }
        }
    }

    /**
     * Wraps each entry of the sub-menu's C() list in a CheckableMenuItem. Returns null for a null
     * menu, an id of -1 or an empty list. Saved slots for menuItemId are reused, and any slot past
     * the saved length takes the entry's current isChecked. For example, a saved array of 2 for 3
     * entries is widened to 3, keeps slots 0 and 1, and reads slot 2 from the entry.
     */
    public final ArrayList<MenuItemHolder> buildSubMenuItems(final j menus, final int menuItemId) {
        if (menus == null || menuItemId == -1) {
            return null;
        }
        final ArrayList<MenuItemHolder> items = new ArrayList<MenuItemHolder>();
        final ArrayList<f> subMenus = ((d) menus).C();
        if (subMenus == null || subMenus.size() == 0) {
            return null;
        }
        // 初始化并恢复 Array 状态
        Boolean[] checkedState = checkedArrayMap.get(menuItemId);
        boolean isInit = false;
        // Read before the array is widened, so it marks where the saved slots end.
        final int knownCount = checkedState != null ? checkedState.length : 0;
        if (checkedState == null) {
            checkedState = new Boolean[subMenus.size()];
            isInit = true;
        } else if (checkedState.length < subMenus.size()) {
            checkedState = Arrays.copyOf(checkedState, subMenus.size());
        }
        for (int i = 0; i < subMenus.size(); i++) {
            final f subMenuItem = subMenus.get(i);
            if (isInit || i >= knownCount) {
                checkedState[i] = subMenuItem.isChecked();
            }
            final CheckableMenuItem menuItem = new CheckableMenuItem(subMenuItem);
            if (subMenuItem != null && subMenuItem.isCheckable()) {
                menuItem.checkableType = Boolean.TRUE.equals(checkedState[i]) ?
                        HyperMenuContract.CheckableType.CHECKED : HyperMenuContract.CheckableType.NOT_CHECKED;
                // Writes the holder's checked state back into the underlying menu item.
                subMenuItem.setChecked(menuItem.isChecked());
            }
            items.add(menuItem);
        }
        // Stored every time, so a new sub-menu's array is there for the next rebuild and for
        // saveCheckedArrayStates.
        checkedArrayMap.put(menuItemId, checkedState);
        return items;
    }

    /**
     * Returns at once when the menu or any collection is null. Otherwise it clears everything and
     * rebuilds in an order that matters: groups first, then the group 0 root list and its states,
     * then sub adapters, because those look up root items in items.
     */
    public final void rebuildItems(d menu) {
        if (menu == null || subAdapters == null || items == null || groupItems == null) return;
        subAdapters.clear();
        items.clear();
        groupItems.clear();
        ArrayList<f> menuItems = null;
        if (showAll) {
            menuItems = menu.x();
        } else {
            menuItems = menu.C();
        }
        if (menuItems != null) {
            // group类menu信息着重于提取group中的批量数据
            collectGroupItems(groupItems, menuItems);
        }
        // Runs even without a source list. Empty groups leave items empty.
        buildRootItems(groupItems);
        if (menuItems != null) {
            // sub类menu信息着重于提取subadapter
            collectSubMenus(groupItems, menuItems);
        }
    }

    // 分开的组信息与sub菜单集合提取
    public final void rebuildGroupedItems(d menu) {
        // Returns without change when the menu or any collection is null.
        if (menu == null || subAdapters == null || items == null || groupItems == null) return;
        items.clear();
        subAdapters.clear();
        groupItems.clear();
        ArrayList<f> menuItems = null;
        if (showAll) {
            menuItems = menu.x();
        } else {
            menuItems = menu.C();
        }
        final ArrayList<Integer> menuGroups = new ArrayList<Integer>();
        if (menuItems != null) {
            collectGroupsWithSubMenus(groupItems, menuItems, menuGroups);
        }
        // Each group is followed by a DefaultMenuPresenter and the last one is removed. Groups A
        // and B give A's items, a presenter, then B's items.
        for (int i = 0; i < menuGroups.size(); i++) {
            final ArrayList<MenuItemHolder> groupMenuHolder = groupItems.get(menuGroups.get(i));
            items.addAll(items.size(), groupMenuHolder);
            items.add(new DefaultMenuPresenter());
        }
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
        }
        // Root states are keyed by final list position, so presenter entries also take positions
        // and are stored as false.
        updateCheckedStates(items, true, -1);
    }

    /**
     * Save the checked states in the current menu.
     *
     * @param statesMap the map used to save the checked states
     */
    public void saveCheckedStates(final Map<Integer, Boolean> statesMap) {
        // Only non-null values are copied. Keys already in statesMap that checkedMap lacks stay as
        // they are.
        if (statesMap == null || checkedMap == null) return;
        for (Integer key : checkedMap.keySet()) {
            Boolean value = checkedMap.get(key);
            if (value != null) {
                statesMap.put(key, value);
            }
        }
    }

    /**
     * Save the checked Array states in the current menu.
     *
     * @param statesMap the map used to save the checked states
     */
    public void saveCheckedArrayStates(final Map<Integer, Boolean[]> statesMap) {
        if (statesMap == null || checkedArrayMap == null) return;
        for (Integer key : checkedArrayMap.keySet()) {
            Boolean[] values = checkedArrayMap.get(key);
            // Each array is copied because updateCheckedStates changes slots in place, and a
            // shared array would change the saved state too.
            final Boolean[] checked = new Boolean[values.length];
            System.arraycopy(values, 0, checked, 0, values.length);
            statesMap.put(key, checked);
        }
    }

    /**
     * Returns the first holder whose item's Intent has an itemForeignKey equal to foreignKey, or
     * null. A key of -1 never matches, because -1 stands for a missing extra.
     */
    public final MenuItemHolder findItemByForeignKey(final List<MenuItemHolder> items, final int foreignKey) {
        for (int i = 0; i < items.size(); i++) {
            final MenuItemHolder item = items.get(i);
            final int foreignKeyFound = item.getMenuItem() != null && item.getMenuItem().getIntent() != null ?
                    item.getMenuItem().getIntent().getIntExtra("miuix:hyperMenu:itemForeignKey", -1)
                    : -1;
            if (foreignKeyFound != -1 && foreignKeyFound == foreignKey) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据保存的状态刷新列表中可选中项的选中状态
     *
     * @param list       要刷新的列表
     * @param isRoot     true 时使用单状态 Map，按列表位置保存
     * @param menuItemId 子菜单所属的菜单项 id，用于数组状态
     */
    public final void updateCheckedStates(final List<MenuItemHolder> list, final boolean isRoot, final int menuItemId) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Array states apply only to a sub list with a real owner id. A non-root call with id -1
        // changes nothing.
        final boolean useArrayStates = !isRoot && menuItemId != -1;
        Boolean[] checkedState = useArrayStates ? checkedArrayMap.get(menuItemId) : null;
        final boolean isInit;
        // The saved length before widening. Slots at or past it are filled from the item's current
        // checked flag.
        final int knownCount = checkedState != null ? checkedState.length : 0;
        if (useArrayStates && checkedState == null) {
            checkedState = new Boolean[list.size()];
            isInit = true;
        } else {
            isInit = false;
            if (useArrayStates && checkedState.length < list.size()) {
                checkedState = Arrays.copyOf(checkedState, list.size());
            }
        }
        for (int i = 0; i < list.size(); i++) {
            final MenuItemHolder holder = list.get(i);
            // Only CheckableMenuItem holders are read. Other holders, such as presenters, get a
            // null item.
            final f menuItem = holder instanceof CheckableMenuItem ? holder.getMenuItem() : null;
            if (menuItem != null && menuItem.isCheckable()) {
                if (isRoot) {
                    // A saved value wins over the item's own flag. If position 3 is saved as true,
                    // an unchecked item there still shows CHECKED.
                    Boolean saved = checkedMap.get(i);
                    boolean checked = saved != null ? saved.booleanValue() : menuItem.isChecked();
                    checkedMap.put(i, checked);
                    ((CheckableMenuItem) holder).checkableType = Boolean.TRUE.equals(checkedMap.get(Integer.valueOf(i)))
                            ? HyperMenuContract.CheckableType.CHECKED : HyperMenuContract.CheckableType.NOT_CHECKED;
                } else if (useArrayStates) {
                    if (isInit || i >= knownCount) {
                        checkedState[i] = menuItem.isChecked();
                    }
                    ((CheckableMenuItem) holder).checkableType = Boolean.TRUE.equals(checkedState[i])
                            ? HyperMenuContract.CheckableType.CHECKED : HyperMenuContract.CheckableType.NOT_CHECKED;
                }
            } else if (isRoot) {
                // Non-checkable root positions, DefaultMenuPresenter entries included, are stored
                // as false so that every position has an entry.
                checkedMap.put(i, Boolean.FALSE);
            }
        }
        if (useArrayStates) {
            checkedArrayMap.put(menuItemId, checkedState);
        }
    }

    /**
     * Appends every group list whose first item's own group id is 0, follows each with a
     * DefaultMenuPresenter, drops the last one, then sets the root states. When more than one list
     * qualifies, the map's iteration order decides their order.
     */
    public final void buildRootItems(final Map<Integer, ArrayList<MenuItemHolder>> groupItems) {
        for (Integer key : groupItems.keySet()) {
            ArrayList<MenuItemHolder> menuItems = groupItems.get(key);
            if (menuItems != null && menuItems.size() > 0 && menuItems.get(0).getMenuItem().getGroupId() == 0) {
                items.addAll(items.size(), menuItems);
                items.add(new DefaultMenuPresenter());
            }
        }
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
        }
        updateCheckedStates(items, true, -1);
    }

    /**
     * Get adapter of sub menu item.
     *
     * @param itemId the id of the menu item that owns the sub menu.
     * @return The sub menu adapter associated with the menu item id.
     */
    public BaseAdapter getSubAdapter(long itemId) {
        // The long id is narrowed to int to match the keys. Returns null when no adapter was built
        // for that item.
        return subAdapters.get((int) itemId);
    }

    public void setMenu(d menu) {
        // Always takes the grouped path, since false is passed, and leaves the showAll field
        // unchanged.
        updateMenu(menu, false);
    }

    public void restoreCheckedStates(final Map<Integer, Boolean> statesMap) {
        if (statesMap == null) return;
        // Keeps the reference until the next updateMenu, which drops it. Entries are copied
        // into checkedMap.
        this.checkedStates = statesMap;
        // Clearing first drops positions that are not in the snapshot, so those fall back to the
        // item's own flag on the next rebuild.
        checkedMap.clear();
        for (Integer key : statesMap.keySet()) {
            checkedMap.put(key, statesMap.get(key));
        }
        statesDirty = true;
    }

    public void restoreCheckedArrayStates(final Map<Integer, Boolean[]> statesMap) {
        if (statesMap == null) return;
        // The arrays are stored by reference, not copied, so in-place slot updates also show up in
        // the kept snapshot.
        this.checkedArrayStates = statesMap;
        checkedArrayMap.clear();
        for (Integer key : statesMap.keySet()) {
            checkedArrayMap.put(key, statesMap.get(key));
        }
        arrayStatesDirty = true;
    }

    /**
     * 更新子菜单选中状态
     */
    public void updateSubMenuChecked(int targetItemId, int targetPosition) {
        // Makes targetItemId the only checked plain item of its group and rewrites checkedMap for
        // the rows the group covers, where targetPosition is the target's list position. Returns
        // with nothing changed when the list is empty or no holder or menu item for the id is
        // found.
        if (items == null || items.size() == 0) {
            return;
        }

        // 1. 查找目标 MenuItemHolder
        MenuItemHolder targetItem = null;
        for (int i = 0; i < items.size(); i++) {
            MenuItemHolder holder = items.get(i);
            if (holder.getItemId() == targetItemId) {
                targetItem = holder;
                break;
            }
        }
        if (targetItem == null) {
            return;
        }
        f targetMenuItem = targetItem.getMenuItem();
        if (targetMenuItem == null) {
            return;
        }

        // 2. 获取所在组的数据列表
        final Intent intent = targetMenuItem.getIntent();
        // Tries the Intent's groupId extra first, as collectGroupItems does. If that group does
        // not hold the target, the item's own group is used.
        final int groupId = intent != null ?
                intent.getIntExtra("miuix:hyperMenu:groupId", targetMenuItem.getGroupId())
                : targetMenuItem.getGroupId();
        ArrayList<MenuItemHolder> subMenuList = groupItems.get(groupId);
        if (subMenuList == null || !subMenuList.contains(targetItem)) {
            subMenuList = groupItems.get(targetMenuItem.getGroupId());
        }

        // 3. 更新 CheckableMenuItem 的 checked 状态
        int fkPositionInSubList = -1;
        for (int i = 0; i < subMenuList.size(); i++) {
            MenuItemHolder holder = subMenuList.get(i);
            CheckableMenuItem subItem = (holder instanceof CheckableMenuItem) ?
                    (CheckableMenuItem) holder : null;
            f subMenuItem = subItem != null ? subItem.getMenuItem() : null;

            if (subItem != null) {
                if (subItem.getItemId() == targetItemId) {
                    fkPositionInSubList = i;
                }
            }

            // Holders marked checkable, which are sub-menu owners or foreign-key items, keep their
            // state. Every other checkable item becomes NOT_CHECKED except the target.
            if (subMenuItem != null && subMenuItem.isCheckable() && !subItem.checkable) {
                subItem.checkableType = subItem.getItemId() == targetItemId ?
                        HyperMenuContract.CheckableType.CHECKED : HyperMenuContract.CheckableType.NOT_CHECKED;
                subMenuItem.setChecked(subItem.isChecked());
            }
        }

        if (fkPositionInSubList != -1) {
            // With targetPosition 7 and the target at index 2 of a 4-item group, rows 5 to 8 are
            // written and only row 7 is true.
            int start = targetPosition - fkPositionInSubList;
            int end = targetPosition + subMenuList.size() - fkPositionInSubList - 1;
            for (int i = start; i >= start && i <= end; i++) {
                checkedMap.put(i, i == start + fkPositionInSubList);
            }
        }

        // 通知适配器数据变化
        notifyDataSetChanged();
    }

    public void updateMenu(d menu, final boolean showAll) {
        // The snapshot is copied back only when its flag is false. A restore sets the flag, so the
        // first updateMenu after a restore skips the copy.
        if (checkedStates != null && checkedMap != null && !statesDirty) {
            restoreCheckedStates(checkedStates);
        }
        if (checkedArrayStates != null && checkedArrayMap != null && !arrayStatesDirty) {
            restoreCheckedArrayStates(checkedArrayStates);
        }
        // The parameter, not the field, chooses the rebuild: true goes through rebuildItems, false
        // through rebuildGroupedItems.
        if (showAll) {
            rebuildItems(menu);
        } else {
            rebuildGroupedItems(menu);
        }
        // 重置标志
        statesDirty = false;
        arrayStatesDirty = false;
        checkedStates = null;
        checkedArrayStates = null;
        notifyDataSetChanged();
    }

    /**
     * Always builds with rebuildItems, whatever showAll is. A null menu leaves every list empty
     * until setMenu or updateMenu.
     */
    public HyperMenuAdapter(final Context context, final d menu, final boolean showAll) {
        inflater = LayoutInflater.from(context);
        this.menu = menu;
        this.showAll = showAll;
        if (menu != null) {
            rebuildItems(menu);
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions index into items, and presenter entries count as positions.
        return items.get(position).getItemId();
    }

    @Override
    public MenuItemHolder getMenuItemHolder(int position) {
        return items.get(position);
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position).getMenuItem();
    }
}
