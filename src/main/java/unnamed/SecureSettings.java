/*
 * Reads a secure-settings integer with no default, so a missing key throws
 * SettingNotFoundException.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public class SecureSettings {

	public static int getSecureInt(ContentResolver resolver, String key) throws Settings.SettingNotFoundException {
		return Settings.Secure.getInt(resolver, key);
	}
	
}
