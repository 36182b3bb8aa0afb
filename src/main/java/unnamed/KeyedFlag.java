/*
 * Pairs a string key with an optional Boolean flag, where null means unset. isFlagEnabled reads an
 * unset flag as false, and isSameKey never matches a null or empty key.
 */
package unnamed;

import android.text.TextUtils;

public class KeyedFlag {
    public String key;
    public Boolean flag;

    public void setFlag(boolean enabled) {
        this.flag = enabled;
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public boolean isSameKey(String otherKey) {
        return TextUtils.isEmpty(otherKey) ? false : TextUtils.equals(this.key, otherKey);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isFlagEnabled() {
        return this.flag != null ? this.flag : false;
    }
}
