/*
 * Wraps one named SharedPreferences file. Writes are gathered in an editor that is created on
 * first use and applied by commit, which also stamps the time under key "t" unless noTimestamp is
 * set. Without a Context, prefs stays null and every operation does nothing, with getString
 * returning "".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.blankj.utilcode.util.StringUtils;

public class PrefsStore {
    public SharedPreferences.Editor editor = null;
    public SharedPreferences prefs = null;
    public Context context;
    public boolean noTimestamp;
    public String name;




    public PrefsStore(Context context, String prefix, String name, boolean shouldRemoteNoUsedKey, boolean noTimestamp) {
        this.noTimestamp = noTimestamp;
        this.name = name;
        this.context = context;

        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            this.prefs = context.getSharedPreferences(name, 0);
        }
    }




    /**
     * A stored empty string and a missing key both return "".
     */
    public String getString(String key) {
        if (this.prefs != null) {
            String result = this.prefs.getString(key, "");
            if (!StringUtils.isEmpty(result)) {
                return result;
            }
        }
        return "";
    }

    public void putString(String key, String value) {
        // Empty keys and the reserved key "t" are ignored, so callers cannot overwrite or delete
        // the commit timestamp.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {

            ensureEditor();

            if (this.editor != null) {
                this.editor.putString(key, value);
            }
        }
    }


    /**
     * Returns true when nothing was ever staged. The editor is kept after the commit, so later
     * puts keep using the same editor.
     */
    public boolean commit() {
        long start = System.currentTimeMillis();

        boolean result = true;

        if (this.editor != null) {
            if (!this.noTimestamp && this.prefs != null) {
                this.editor.putLong("t", start);
            }

            result = this.editor.commit();
        }

        if (this.prefs != null && this.context != null) {
            // Fetches the preferences again by name after each commit.
            this.prefs = this.context.getSharedPreferences(this.name, 0);
        }

        return result;
    }

    public final void ensureEditor() {
        if (this.editor == null && this.prefs != null) {
            this.editor = this.prefs.edit();
        }
    }


    public void remove(String key) {
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            ensureEditor();
            if (this.editor != null) {
                this.editor.remove(key);
            }
        }
    }


}
