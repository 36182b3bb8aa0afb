/*
 * Pairs a menu item with an id. The id is taken from the item, or is -200 when the item is null,
 * or is given explicitly, in which case it need not match the item's own id.
 */
package unnamed;

public class MenuItemHolder {

    public final miuix.appcompat.internal.view.menu.f menuItem;
    public final int itemId;

    public MenuItemHolder(miuix.appcompat.internal.view.menu.f menuItem) {
        this.menuItem = menuItem;
        if (menuItem != null) {
            itemId = menuItem.getItemId();
        } else {
            itemId = -200;
        }
    }

    public MenuItemHolder(miuix.appcompat.internal.view.menu.f menuItem, int itemId) {
        this.menuItem = menuItem;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public miuix.appcompat.internal.view.menu.f getMenuItem() {
        return menuItem;
    }

}
