/*
 * Callbacks for a preference value change, which returns a boolean, and for a preference being
 * attached.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceCallback {
    boolean onPreferenceChange(Preference preference, Object obj);
    void onAttach(Preference preference);
}
