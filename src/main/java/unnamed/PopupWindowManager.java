/*
 * Keeps at most one popup per Activity in a static SparseArray of weak references. The key is the
 * Activity's hash code, or the context's own hash code when no Activity is found. register
 * dismisses a different popup still held and showing under the same key before storing the new
 * one, and unregister drops whatever entry the key holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class PopupWindowManager {
    public static SparseArray<WeakReference<Object>> popupWindows = new SparseArray<>();

    public static Activity getActivity(Context context) {
        Activity activity = null;
        // Unwraps ContextWrapper layers until an Activity appears; any other kind of context ends
        // the search with null.
        while (activity == null && context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
        }
        return activity;
    }

    public static int getContextKey(Context context) {
        Activity activity = getActivity(context);
        // When no Activity is found, context itself must be non-null, or hashCode throws.
        return activity != null ? activity.hashCode() : context.hashCode();
    }

    public static void dismissPopup(Object popupWindow) {
        if(popupWindow instanceof PopupWindow) {
            PopupWindow p = (PopupWindow) popupWindow;
            if (p.isShowing()) {
                p.dismiss();
            }
        }
    }

    public static void unregister(Context context, Object popupObj){
        int index = getContextKey(context);
        popupWindows.remove(index);
    }

    public static void register(Context context, Object popupObj){
        int index = getContextKey(context);
        if(popupWindows.get(index) != null) {
            Object p = popupWindows.get(index).get();
            if(p != null && p != popupObj) {
                dismissPopup(p);
            }
        }
        popupWindows.put(index, new WeakReference<>(popupObj));
    }
}
