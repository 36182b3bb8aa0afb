/*
 * Supplies a spinner's dropdown rows from parallel arrays of titles, summaries and icons instead
 * of from ArrayAdapter's own list. getCount and getItem follow the titles array alone, while icons
 * and summaries are looked up by the same position, and a missing entry just hides its view.
 * getDropDownView inflates a double-line row once, caches its child views in a DropDownViewHolder
 * stored under a view tag, and reuses any convert view that carries that tag. Description mode
 * hides both text lines and lets the title serve as the icon's content description instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import miuix.appcompat.R;

public class DropDownSpinnerAdapter
        extends ArrayAdapter {
    public Drawable[] icons;
    public CharSequence[] titles;
    public CharSequence[] summaries;
    /**
     * When true, rows show only the icon, and a non-empty title becomes the icon's content
     * description rather than visible text.
     */
    public boolean descriptionMode = false;
    public LayoutInflater inflater;
    /**
     * Tag key under which each row keeps its DropDownViewHolder; a convert view without a value
     * for this key is never reused.
     */
    public static final int tagDoubleLineView = R.id.tag_spinner_dropdown_view_double_line;

    public DropDownSpinnerAdapter(Context context, int resource) {
        super(context, resource);
        this.inflater = LayoutInflater.from(context);
    }

    public CharSequence[] getTitles() {
        return this.titles;
    }

    /**
     * Returns null when titles is unset or the position is at or past its end, e.g. position 3
     * with three titles.
     */
    public final CharSequence getTitle(int position) {
        if (this.titles != null && position < this.titles.length) {
            return this.titles[position];
        }
        return null;
    }

    public Drawable[] getIcons() {
        return this.icons;
    }

    public final Drawable getIcon(int position) {
        if (this.icons != null && position < this.icons.length) {
            return this.icons[position];
        }
        return null;
    }

    public final CharSequence getSummary(int position) {
        if (this.summaries != null && position < this.summaries.length) {
            return this.summaries[position];
        }
        return null;
    }

    public boolean isDescriptionMode() {
        return this.descriptionMode;
    }

    /**
     * Resolves ids in order into a same-length array, so icon positions stay aligned with titles;
     * an id of 0 or below leaves a null slot, which hides that row's icon, and a null array clears
     * all icons.
     */
    public void setIconResources(int[] iconResIds) {
        if (iconResIds == null) {
            this.setIcons(null);
        } else {
            Drawable[] tmpIcons = new Drawable[iconResIds.length];
            Resources resources = this.getContext().getResources();

            for(int i = 0; i < iconResIds.length; ++i) {
                int iconResId = iconResIds[i];
                if (iconResId > 0) {
                    tmpIcons[i] = resources.getDrawable(iconResId);
                } else {
                    tmpIcons[i] = null;
                }
            }

            this.setIcons(tmpIcons);
        }

    }

    /**
     * The count comes from titles alone, so icons or summaries beyond the titles' length are never
     * shown.
     */
    public int getCount() {
        return this.titles == null ? 0 : this.titles.length;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Ids are the positions themselves, which is what lets hasStableIds report true.
     */
    public long getItemId(int position) {
        return (long)position;
    }

    @Nullable
    public Object getItem(int position) {
        return this.titles != null && position >= 0 && position < this.titles.length ? this.titles[position] : null;
    }

    public View getDropDownView(int position, @Nullable View convertViewWrapper, @NonNull ViewGroup parent) {
        // A fresh row is inflated when there is nothing to recycle or the recycled view was not
        // built here and lacks the holder tag.
        if (convertViewWrapper == null || convertViewWrapper.getTag(tagDoubleLineView) == null) {
            convertViewWrapper = this.inflater.inflate(R.layout.miuix_appcompat_spiner_dropdown_view_double_line, parent, false);
            DropDownViewHolder holder = new DropDownViewHolder();
            holder.icon = convertViewWrapper.findViewById(android.R.id.icon);
            holder.title = convertViewWrapper.findViewById(android.R.id.title);
            holder.summary = convertViewWrapper.findViewById(android.R.id.summary);
            convertViewWrapper.setTag(tagDoubleLineView, holder);
        }

        CharSequence title = this.getTitle(position);
        CharSequence summary = this.getSummary(position);
        Drawable icon = this.getIcon(position);
        // The holder is read back through the tag, so a freshly inflated row and a reused one take
        // the same path.
        Object holder = convertViewWrapper.getTag(tagDoubleLineView);
        if (holder != null) {
            DropDownViewHolder viewHolder = (DropDownViewHolder)holder;
            // A title shows only when it is non-empty and description mode is off; otherwise it is
            // cleared and set to GONE (8) so the row collapses, while 0 is VISIBLE.
            if (!TextUtils.isEmpty(title) && !this.descriptionMode) {
                viewHolder.title.setText(title);
                viewHolder.title.setVisibility(0);
            } else {
                viewHolder.title.setText("");
                viewHolder.title.setVisibility(8);
            }

            // Same rule as the title: an empty summary or description mode hides the second line.
            if (!TextUtils.isEmpty(summary) && !this.descriptionMode) {
                viewHolder.summary.setText(summary);
                viewHolder.summary.setVisibility(0);
            } else {
                viewHolder.summary.setText("");
                viewHolder.summary.setVisibility(8);
            }

            // The icon is shown whenever this position has a drawable, in either mode.
            if (icon != null) {
                viewHolder.icon.setImageDrawable(icon);
                viewHolder.icon.setVisibility(0);
                if (!TextUtils.isEmpty(title) && this.descriptionMode) {
                    viewHolder.icon.setContentDescription(title);
                }
            } else {
                // No drawable for this position hides the icon view entirely.
                viewHolder.icon.setVisibility(8);
            }
        }

        return convertViewWrapper;
    }

    public void setIcons(Drawable[] icons) {
        this.icons = icons;
    }

    /**
     * Caches the three child views so findViewById runs only once per inflated row.
     */
    public static class DropDownViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView summary;

        public DropDownViewHolder() {
        }
    }
}
