/*
 * Shows a Menu as a list popup anchored to a view and opens submenus in the same popup. A click on
 * an item with a submenu registers a one-shot dismiss listener and then dismisses the popup. That
 * listener rebinds the adapter to the submenu and shows the popup again at the anchor and parent
 * remembered from the last show or setDropdownParent.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public class MenuListPopup extends AnchoredListPopup implements PopupMenuHost {
  public MenuItemsAdapter adapter;
  public MenuOwner menuOwner;
  public View anchorView;
  public ViewGroup parentView;

  @Override
  public void setDropdownParent(View anchorView) {
    this.anchorView = anchorView;
    super.setDropdownParent(anchorView);
  }

  @Override
  public void bindMenu(Menu menu) {
    adapter.setMenu(menu);
  }

  @Override
  public void show(View dropdownParent, ViewGroup parent) {
    anchorView = dropdownParent;
    parentView = parent;
    super.show(dropdownParent, parent);
  }

  public MenuListPopup(MenuOwner owner, Menu menu, View parentView) {
    super(owner.getContext(), parentView);
    Context context = owner.getContext();
    this.menuOwner = owner;
    adapter = new MenuItemsAdapter(context, menu);
    setAdapter(adapter);
    setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem menuItem = adapter.getItem(position);
        if (menuItem.hasSubMenu()) {
          final SubMenu subMenu = menuItem.getSubMenu();
          // Show the submenu once this popup has been dismissed
          setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              setOnDismissListener(null);
              bindMenu(subMenu);
              show(anchorView, parentView);
            }
          });
        } else {
          // Leaf items run the owner's action with 0 as the first argument, and then the popup
          // closes.
          menuOwner.performItemAction(0, menuItem);
        }

        setDismissible(true);
      }
    });
  }

  public View getAnchorView() {
    return anchorView;
  }

  public ViewGroup getParentView() {
    return parentView;
  }

  @Override
  public void setDismissible(boolean dismissible) {
    dismiss();
  }
}
