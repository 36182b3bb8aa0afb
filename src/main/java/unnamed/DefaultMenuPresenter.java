/*
 * MenuItemHolder built with no item and position -100 by default, or with a given item and
 * position.
 */
package unnamed;

public class DefaultMenuPresenter extends MenuItemHolder {
    public DefaultMenuPresenter() {
        this(null, -100);
    }

    public DefaultMenuPresenter(miuix.appcompat.internal.view.menu.f item, int position) {
        super(item, position);
    }
}
