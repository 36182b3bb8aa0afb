/*
 * Wraps a menu item with check-related state; isChecked reads only checkableType, so the checkable
 * and checkedStateKnown flags never change its answer.
 */
package unnamed;

import miuix.appcompat.view.menu.HyperMenuContract$CheckableType;

public class CheckableMenuItem extends MenuItemHolder {
    public boolean checkable;
    public boolean checkedStateKnown;
    public int selectedPosition = -1;
    public HyperMenuContract$CheckableType checkableType = HyperMenuContract$CheckableType.NON_SUPPORT;

    public CheckableMenuItem(miuix.appcompat.internal.view.menu.f item) {
        super(item);
    }

    /**
     * Only the CHECKED type counts, so the default NON_SUPPORT and every other type report false.
     */
    public boolean isChecked() {
        return this.checkableType == HyperMenuContract$CheckableType.CHECKED;
    }
}
