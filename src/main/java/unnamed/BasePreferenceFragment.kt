package unnamed

import androidx.preference.PreferenceFragmentCompat

/**
 * The base of the settings and account-info pages built from preference XML.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat()
