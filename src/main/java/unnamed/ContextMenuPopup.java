/*
 * Shows a menu as a popup at a touch point inside an anchor view, with a list of items and an
 * optional separate header row below it. showAt records the anchor and point, sets availableWidth
 * and then positionWindow measures the list and header, clamps the popup vertically to between 10%
 * and 90% of the window and moves it to a side margin when it would cross a window edge. Clicking
 * an item that has a submenu uses a one-shot dismiss listener to rebind the adapter and reopen
 * through showAtPosition at the stored anchor. The separator view is built in initContent and is
 * hidden whenever there is no header item or a submenu is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import miuix.appcompat.R;

public class ContextMenuPopup extends BaseListPopup implements ContextPopupWindow {
  public miuix.appcompat.internal.view.menu.d menuBuilder;
  public View separatorView;
  public View separatorMenuItem;
  public MenuItem headerItem;
  public ContextMenuAdapter menuAdapter;
  /**
   * These anchor fields are written by showAt and reread when a submenu reopens and when
   * showAtAnchorOrDefault gets a null anchor or parent.
   */
  public float anchorX;
  public float anchorY;
  public View anchorView;
  public ViewGroup anchorParent;
  public int screenMargin;
  public LinearLayout menuContainer;

  /**
   * Set from computeMaxWidth before any measuring; rows and the separator are measured with it as
   * an AT_MOST width.
   */
  public int availableWidth;

  public void bindMenu(Menu menu) {
    menuAdapter.setMenu(menu);
  }

  public ContextMenuPopup(
    Context context,
    miuix.appcompat.internal.view.menu.d menuBuilder,
    final PopupWindow.OnDismissListener onDismissListener,
    View rootView
  ) {
    // setupSeparator below dereferences separatorView, which only initContent assigns, so
    // initContent must have run by the time it is called.
    super(context, rootView);
    this.menuBuilder = menuBuilder;
    menuAdapter = new ContextMenuAdapter(context, this.menuBuilder);
    // A null header item makes setupSeparator hide the separator row.
    headerItem = menuAdapter.getSeparateItem();
    setupSeparator(context);
    setPopupAdapter(menuAdapter);
    setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          MenuItem item = menuAdapter.getItem(position);
          ContextMenuPopup.this.menuBuilder.I(item, 0);
          // A submenu reopens through a one-shot dismiss listener that restores the caller's, swaps the
          // adapter to the submenu and shows it at the last anchor. The listener must be set
          // before dismiss() below so it fires on this dismissal.
          if (item.hasSubMenu()) {
            final SubMenu subMenu = item.getSubMenu();
            setOnDismissListener(
              new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                  setOnDismissListener(onDismissListener);
                  bindMenu(subMenu);
                  showAtPosition(anchorView, anchorX, anchorY);
                }
              }
            );
          }
          // Dismissing fires whatever dismiss listener is set now, which for a submenu is the
          // one-shot listener above.
          dismiss();
        }
      }
    );
    if (onDismissListener != null) {
      setOnDismissListener(onDismissListener);
    }
    screenMargin =
      context
        .getResources()
        .getDimensionPixelSize(R.dimen.miuix_appcompat_context_menu_window_margin_screen);
  }

  @Override
  public void initContent(Context context) {
    // Stacks the list content and the separator vertically; children are not clipped to the
    // container or its padding.
    menuContainer = new LinearLayout(context);
    menuContainer.setOrientation(LinearLayout.VERTICAL);
    menuContainer.setClipChildren(false);
    menuContainer.setClipToPadding(false);
    separatorView =
      LayoutInflater.from(context)
        .inflate(
          R.layout.miuix_appcompat_popup_menu_item_context_separate,
          null,
          false
        );
    if (separatorView instanceof ViewGroup) {
      separatorMenuItem = separatorView.findViewById(R.id.separate_item_menu);
    }
    // The background's padding is copied into backgroundPadding; with no background the separator
    // keeps its inflated look and gets no elevation.
    Drawable background =
      AttributeResolver.resolveDrawable(context, R.attr.immersionWindowBackground);
    if (background != null) {
      background.getPadding(backgroundPadding);
      // newDrawable gives the separator its own drawable instance instead of sharing the resolved
      // one's state.
      separatorView.setBackground(background
        .getConstantState()
        .newDrawable());
      setViewElevation(separatorView, baseElevation + extraElevation);
    }
    LinearLayout.LayoutParams separateParams = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    separateParams.setMargins(
      0,
      context
        .getResources()
        .getDimensionPixelSize(
          R.dimen.miuix_appcompat_context_menu_separate_item_margin_top
        ),
      0,
      0
    );
    // Height 0 with weight 1 lets the list take the space left after the separator's wrap-content
    // height and top margin.
    menuContainer.addView(
      contentView,
      new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        0,
        1.0f
      )
    );
    menuContainer.addView(separatorView, separateParams);
    // The popup window itself gets no background drawable.
    setBackgroundDrawable(null);
    setPopupContentView(menuContainer);
  }

  /**
   * Fills the separator row from headerItem: its title in text1, and a click that passes the item
   * to menuBuilder.I and closes the popup.
   */
  public final void setupSeparator(Context context) {
    if (headerItem == null) {
      separatorView.setVisibility(View.GONE);
    } else {
      ((TextView) separatorView.findViewById(android.R.id.text1))
        .setText(headerItem.getTitle());
      separatorView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            menuBuilder.I(headerItem, 0);
            dismiss();
          }
        }
      );
      // TouchFeedback is attached only on API 23 and later.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        TouchFeedback.attach(separatorView);
      }
    }
  }

  /**
   * Null anchor or parent falls back to the values stored by the last showAt; the coordinates are
   * never replaced.
   */
  @Override
  public void showAtAnchorOrDefault(
    View anchor,
    ViewGroup anchorParent,
    float anchorX,
    float anchorY
  ) {
    if (anchor == null) {
      anchor = anchorView;
    }
    if (anchorParent == null) {
      anchorParent = this.anchorParent;
    }
    showAt(anchor, anchorParent, anchorX, anchorY);
  }

  @Override
  public void showAt(
    final View anchorView,
    ViewGroup anchorParent,
    float anchorX,
    float anchorY
  ) {
    // Stored so a submenu can reopen at the same place after the popup is dismissed.
    this.anchorView = anchorView;
    this.anchorParent = anchorParent;
    this.anchorX = anchorX;
    this.anchorY = anchorY;
    View rootView = anchorView.getRootView();
    Rect rootRect = new Rect();
    ViewUtils.getBoundsInWindow(rootView, rootRect);
    availableWidth = computeMaxWidth(rootRect);
    // When prepareShow returns false the popup is not positioned or shown.
    if (prepareShow(anchorView, anchorParent, rootRect)) {
      positionWindow(anchorView, anchorX, anchorY, rootRect);
    }
  }

  /**
   * Reopens for a submenu: the separator is hidden, so measureSeparatorHeight returns 0, and the
   * list holder is marked for a fresh layout because the adapter content changed.
   */
  public final void showAtPosition(View anchor, float x, float y) {
    Rect windowBounds = new Rect();
    View parentView = anchor.getRootView();
    ViewUtils.getBoundsInWindow(parentView, windowBounds);
    availableWidth = computeMaxWidth(windowBounds);
    setWidth(computeWindowWidth(windowBounds));
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    separatorView.setVisibility(View.GONE);
    positionWindow(anchor, x, y, windowBounds);
    listHolder.forceLayout();
  }

  public final void positionWindow(
    final View anchor,
    final float anchorX,
    final float anchorY,
    Rect windowBounds
  ) {
    Rect anchorBounds = new Rect();
    ViewUtils.getBoundsInWindow(anchor, anchorBounds);
    // The touch point is relative to the anchor, so its window bounds are added; for example
    // anchor left 40 and anchorX 260 give finalX 300.
    int finalX = anchorBounds.left + (int) anchorX;
    int finalY = anchorBounds.top + (int) anchorY;
    // With window width 1080 and popup width 400, finalX 300 is over the left edge (300 <= 400)
    // and finalX 700 is over the right edge (700 >= 680).
    boolean overLeft = finalX <= getWidth();
    boolean overRight = finalX >= windowBounds.width() - getWidth();
    int menuListHeight = measureListHeight();
    // Keep the menu between 10% and 90% of the window height
    float listTop = finalY - measureListHeight() / 2;
    if (listTop < windowBounds.height() * 0.1f) {
      listTop = windowBounds.height() * 0.1f;
    }
    int totalHeight = menuListHeight + measureSeparatorHeight();
    setHeight(totalHeight);
    setContentHeight(totalHeight);
    // Example with window height 2000: a total of 1900 pushes listTop to 1800 - 1900 = -100, which
    // the next check raises to 200 and caps the height at 1599, just under 80%.
    if (listTop + totalHeight > windowBounds.height() * 0.9f) {
      listTop = windowBounds.height() * 0.9f - totalHeight;
    }
    if (listTop < windowBounds.height() * 0.1f) {
      listTop = windowBounds.height() * 0.1f;
      setHeight(
        (int) (windowBounds.height() * 0.79999995f)
      );
    }
    // Left takes precedence; a popup crossing neither edge keeps the touch x.
    if (overLeft) {
      finalX = screenMargin;
    } else if (overRight) {
      finalX = windowBounds.width() - screenMargin - getWidth();
    }
    showAtLocation(anchor, Gravity.NO_GRAVITY, finalX, (int) listTop);
    BaseListPopup.applyRootViewStyle(contentView.getRootView());
  }

  /**
   * Sums the measured heights of every adapter row, each built fresh with no convert view and
   * limited to availableWidth, so availableWidth must be set first. Without a list view, the whole
   * list holder is measured with no limits instead.
   */
  public final int measureListHeight() {
    ListView list = (ListView) listHolder.findViewById(android.R.id.list);
    int height;
    if (list != null) {
      height = 0;
      Adapter adapter = list.getAdapter();
      final int count = adapter.getCount();
      for (int i = 0; i < count; i++) {
        View view = adapter.getView(i, null, list);
        view.measure(
          View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        height += view.getMeasuredHeight();
      }
    } else {
      this.listHolder.measure(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
      height = this.listHolder.getMeasuredHeight();
    }
    return height;
  }

  /**
   * Returns 0 while the separator is hidden, else its top margin plus its measured height.
   */
  public final int measureSeparatorHeight() {
    int height = 0;
    if (separatorView.getVisibility() == View.VISIBLE) {
      int margin = 0;
      ViewGroup.LayoutParams params = separatorView.getLayoutParams();
      if (
        params != null && params instanceof ViewGroup.MarginLayoutParams
      ) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) separatorView.getLayoutParams();
        // This is the top margin set in initContent when the separator is added to the container.
        margin = lp.topMargin;
      }
      if (separatorMenuItem != null) {
        // Vertical padding is zeroed before the first measure; the view is measured again after
        // updatePadding so the returned height includes the padding it applies.
        separatorMenuItem.setPadding(
          separatorMenuItem.getPaddingLeft(),
          0,
          separatorMenuItem.getPaddingRight(),
          0
        );
      }
      separatorView.measure(
        View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      );
      if (separatorMenuItem != null) {
        PopupItemUtils.updatePadding(separatorMenuItem, 0, 1);
        separatorView.measure(
          View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
      }
      height += margin + separatorView.getMeasuredHeight();
    }
    return height;
  }
}
