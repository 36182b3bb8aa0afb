/*
 * Shows which permissions a game requests, grouped by risk category. The game name and permission
 * names arrive as intent extras. Each name is looked up with the PackageManager, turned into a
 * Permission with label, group and description, and sorted into the money, privacy, security or
 * extra bucket by matching it against three string-array resources. The resulting map, keyed by
 * the localized category titles, is handed to a PermissionPreferenceFragment under tag_permission;
 * the title back button and the back key both close the screen.
 */
package com.cloud.mobilecloud.activity

import com.welbenia.common.utils.singleClick
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.mobile.R
import com.cloud.mobile.databinding.ActivityPermissionBinding
import com.zennorio.xianjian.mi.bean.Permission
import com.welbenia.common.mvi.base.BaseActivity
import unnamed.PermissionPreferenceFragment
import unnamed.ResUtils

@Route(path = "/app/permissionListActivity")
class PermissionListActivity : BaseActivity<ActivityPermissionBinding>() {
    private var permissionFragment: PermissionPreferenceFragment? = null
    private var requestedPermissions: ArrayList<String>? = null
    private var moneyRiskPermissions: Array<String>? = null
    private var privacyRiskPermissions: Array<String>? = null
    private var securityRiskPermissions: Array<String>? = null
    /**
     * Buckets filled by classifyPermission during groupPermissions; each call to groupPermissions
     * recreates them.
     */
    private var moneyRiskList: ArrayList<Permission>? = null
    private var privacyRiskList: ArrayList<Permission>? = null
    private var securityRiskList: ArrayList<Permission>? = null
    private var extraRiskList: ArrayList<Permission>? = null
    private var intentExtras: Bundle? = null

    companion object {}

    override fun isFullscreenEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extras are kept here for initData to read.
        intentExtras = intent.extras
    }

    override fun initData(savedInstanceState: Bundle?) {
        val name = intentExtras?.getString("extra_game_name_key")
        binding.permissionTitle.text = ResUtils.getFormattedString(R.string.permission_detail, name ?: "")
        requestedPermissions = intentExtras?.getStringArrayList("extra_permission_key")

        // The three risk arrays must be loaded before groupPermissions runs, because
        // classifyPermission reads them; if they were null, every permission would land in the
        // extra bucket.
        moneyRiskPermissions =
            resources.getStringArray(R.array.permission_risk_money)
        privacyRiskPermissions =
            resources.getStringArray(R.array.permission_risk_privacy)
        securityRiskPermissions =
            resources.getStringArray(R.array.permission_risk_security)
        val permissionMap = groupPermissions(requestedPermissions)
        if (permissionMap == null) {
            finish()
        }

        // On recreation the fragment restored under tag_permission is reused, so only a first
        // start creates one, passes it the map and adds it.
        permissionFragment =
            supportFragmentManager.findFragmentByTag("tag_permission") as PermissionPreferenceFragment?
        if (permissionFragment == null) {
            permissionFragment = PermissionPreferenceFragment.create()
            permissionFragment?.setPermissions(permissionMap)
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_root, permissionFragment!!, "tag_permission").commitAllowingStateLoss()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.titleBack.singleClick {
            finish()
        }

    }

    fun groupPermissions(permissions: List<String>?): Map<String, List<Permission>>? {
        // A null or empty list gives null instead of an empty map.
        if (permissions == null || permissions.isEmpty()) {
            return null
        }
        val result = HashMap<String, List<Permission>>()
        moneyRiskList = ArrayList()
        privacyRiskList = ArrayList()
        securityRiskList = ArrayList()
        extraRiskList = ArrayList()
        val packageManager = packageManager
        for (permission in permissions) {
            try {
                val permissionInfo = packageManager.getPermissionInfo(permission, 0)
                // Permissions without a label resource are skipped. Names the system does not know
                // raise NameNotFoundException and are only logged.
                if (permissionInfo.labelRes == 0) {
                    continue
                }
                val p = Permission()
                p.mKey = permissionInfo.name
                p.mLabel = getString(permissionInfo.labelRes)
                // An empty or null group name becomes PERMISSION_GROUP_DEFAULT.
                p.mGroup = if (TextUtils.isEmpty(permissionInfo.group)) {
                    "PERMISSION_GROUP_DEFAULT"
                } else {
                    permissionInfo.group
                }
                val descriptionRes = permissionInfo.descriptionRes
                if (descriptionRes != 0) {
                    p.mDescription = getString(descriptionRes)
                }
                classifyPermission(permissionInfo.name, p)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // Only non-empty buckets get an entry, so the map is empty when every name was skipped; as
        // a HashMap, its iteration order is not guaranteed to follow insertion.
        if (!moneyRiskList.isNullOrEmpty()) {
            result[getString(R.string.permission_risky_money)] = moneyRiskList!!
        }
        if (!privacyRiskList.isNullOrEmpty()) {
            result[getString(R.string.permission_risky_privacy)] = privacyRiskList!!
        }
        if (!securityRiskList.isNullOrEmpty()) {
            result[getString(R.string.permission_risky_security)] = securityRiskList!!
        }
        if (!extraRiskList.isNullOrEmpty()) {
            result[getString(R.string.permission_extra)] = extraRiskList!!
        }
        return result
    }

    fun classifyPermission(name: String, p: Permission) {
        // The first match wins in the order money, privacy, security, so a name listed in two
        // arrays goes only to the earlier bucket, and a name in none goes to extra. The bucket
        // title is also stored on the entry.
        when {
            containsPermission(name, moneyRiskPermissions) -> {
                p.mRisky = getString(R.string.permission_risky_money)
                moneyRiskList?.add(p)
            }
            containsPermission(name, privacyRiskPermissions) -> {
                p.mRisky = getString(R.string.permission_risky_privacy)
                privacyRiskList?.add(p)
            }
            containsPermission(name, securityRiskPermissions) -> {
                p.mRisky = getString(R.string.permission_risky_security)
                securityRiskList?.add(p)
            }
            else -> {
                p.mRisky = getString(R.string.permission_extra)
                extraRiskList?.add(p)
            }
        }
    }

    fun containsPermission(name: String, riskPermissions: Array<String>?): Boolean {
        // Compares by exact, case-sensitive equality in a linear scan; a null or empty array
        // matches nothing.
        if (riskPermissions.isNullOrEmpty()) {
            return false
        }
        for (rp in riskPermissions) {
            if (rp == name) {
                return true
            }
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the screen directly and consumes the event.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }
}
