/*
 * Holds an icon's key, resource id, label and a mutable bounds rectangle, loading the drawable on
 * first request and caching it.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class IconEntry {

    public final String key;

    public final int resId;

    public final RectF bounds;

    public final String label;

    public Drawable drawable;

    public IconEntry(String key, int resId, String label) {
        this.key = key;
        this.resId = resId;
        this.label = label;
        this.bounds = new RectF();
    }

    @Nullable
    public Drawable getDrawable(Context context) {
        // A null context skips loading and returns whatever is cached, possibly null; a failed
        // load is logged, leaves the cache null and is retried on the next call.
        if (drawable == null && context != null) {
            try {
                drawable = AppCompatResources.getDrawable(context, resId);
            } catch (Exception exception) {
                Logger.e(exception, "get drawable error: $e");
            }
        }
        return drawable;
    }

    @NonNull
    public RectF getBounds() {
        // The same RectF is returned each time, so writes to it change this entry's bounds.
        return bounds;
    }

    @NonNull
    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getKey() {
        return key;
    }
}
