/*
 * Shows a permission list as preferences. After loading the XML screen, the fragment walks four
 * fixed category titles, looks each one up in the permissions map, adds a category for it and
 * fills that category with one EditTextPreference per permission, carrying its key, label and
 * description. The permissions map has to be set before onCreatePreferences runs; if it is null,
 * only the XML content appears. Requests to display a preference dialog are reported as handled.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.cloud.mobile.R
import com.cloud.mobilecloud.widget.CustomPreferenceCategory
import com.zennorio.xianjian.mi.bean.Permission

class PermissionPreferenceFragment : PreferenceFragmentCompat(),
    PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {

    companion object {
        fun create(): PermissionPreferenceFragment {
            return PermissionPreferenceFragment()
        }
    }

    @JvmField
    var permissions: Map<String, List<Permission>>? = null

    /**
     * Needs to run before onCreatePreferences, because the list is built only there and later
     * changes are not shown.
     */
    fun setPermissions(mPermissions: Map<String, List<Permission>>?) {
        this.permissions = mPermissions
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.permission_list_preference, rootKey)
        val screen: PreferenceScreen = preferenceScreen
        // Copied into a local so the null check smart-casts for the lambdas below.
        val permissions = this.permissions
        if (permissions != null) {
            // This list fixes the order of the categories, and map keys must equal these localized
            // strings; entries under any other key are never shown.
            val titles = arrayListOf(
                ResUtils.getString(R.string.permission_risky_money),
                ResUtils.getString(R.string.permission_risky_privacy),
                ResUtils.getString(R.string.permission_risky_security),
                ResUtils.getString(R.string.permission_extra)
            )

            titles.forEach {
                val permissionOfTitle = permissions[it]
                // A title with a missing or empty list gets no category, so no empty header
                // appears. For example, a map holding only the extra-permissions title with two
                // entries yields one category with two rows.
                if (permissionOfTitle.isNullOrEmpty()) {
                    return@forEach
                }
                val context: Context = screen.context
                val preferenceCategory = CustomPreferenceCategory(context)
                preferenceCategory.title = it
                preferenceCategory.isIconSpaceReserved = false
                // The category joins the screen before its children are added, so it is already in
                // the hierarchy when they attach.
                screen.addPreference(preferenceCategory)
                permissionOfTitle.forEach { permission ->
                    val preference = EditTextPreference(preferenceCategory.context)
                    // Keys come straight from mKey; duplicates across permissions are not checked
                    // here.
                    preference.key = permission.mKey
                    preference.title = permission.mLabel
                    preference.summary = permission.mDescription
                    preference.isIconSpaceReserved = false
                    preferenceCategory.addPreference(preference)
                }
            }
        }
    }

    /**
     * Returning true reports the dialog request as handled without opening any dialog here.
     */
    override fun onPreferenceDisplayDialog(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        return true
    }
}
