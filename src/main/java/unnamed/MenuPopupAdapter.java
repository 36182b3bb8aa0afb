/*
 * List adapter that shows the visible items of a Menu as popup rows with an optional icon and a
 * title. The item list is a snapshot taken at construction and rebuilt by updateMenu. getView
 * inflates each row once, keeps its views in a ViewHolder stored under a keyed tag, and rebinds
 * them on every call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import miuix.appcompat.R;

/* Adaptateur listant les éléments visibles d'un menu popup. */
public class
 MenuPopupAdapter 
extends BaseAdapter {
	public ArrayList<MenuItem> items;
	public LayoutInflater inflater;
	public Context context;

	public MenuPopupAdapter(Context context, Menu menu) {
		this.inflater = LayoutInflater.from(context);
		this.items = new ArrayList();
		// A null menu leaves the list empty, so getCount is 0.
		if (menu != null) {
			collectVisibleItems(menu, this.items);
		}
		this.context = context;
	}

	public static class ViewHolder {
		public ImageView icon;
		public TextView title;

		public ViewHolder() {
		}
	}

	/**
	 * Clears the target first, so rebuilding never keeps stale or duplicate items; isItemVisible
	 * decides which items stay.
	 */
	public final void collectVisibleItems(Menu menu, ArrayList<MenuItem> items) {
		items.clear();
		if (menu != null) {
			int size = menu.size();
			for (int i = 0; i < size; i++) {
				MenuItem item = menu.getItem(i);
				if (isItemVisible(item)) {
					items.add(item);
				}
			}
		}
	}

	public boolean isItemVisible(MenuItem item) {
		return item.isVisible();
	}

	public int getCount() {
		return this.items.size();
	}

	public MenuItem getItem(int position) {
		return (MenuItem) this.items.get(position);
	}

	/**
	 * The id is just the position, so ids do not follow items across updateMenu.
	 */
	public long getItemId(int position) {
		return (long) position;
	}

	public void updateMenu(Menu menu) {
		collectVisibleItems(menu, this.items);
		// Needed so an attached list view re-reads the rebuilt snapshot.
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.miuix_appcompat_popup_menu_item, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(android.R.id.icon);
			holder.title = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(R.id.tag_popup_menu_item, holder);
			if (Build.VERSION.SDK_INT >= 23) {
				HoverEffectHelper.applyPressEffect(convertView);
			} else {
				HoverEffectHelper.applyTouchAndHover(convertView);
			}
		}
		// Applied on every bind, recycled rows too, because it depends on the row's position and
		// the total count.
		MenuItemBackgroundHelper.applyBackground(convertView, position, getCount());
		ViewHolder viewHolder = (ViewHolder) convertView.getTag(R.id.tag_popup_menu_item);
		if (viewHolder != null) {
			MenuItem item = getItem(position);
			// A recycled row must hide its icon when the new item has none; otherwise the old icon
			// would stay visible.
			if (item.getIcon() != null) {
				viewHolder.icon.setImageDrawable(item.getIcon());
				viewHolder.icon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.icon.setVisibility(View.GONE);
			}
			viewHolder.title.setText(item.getTitle());
		}
		return convertView;
	}
}
