/*
 * Keeps the two checkboxes "gamecenter_open" and "cloud_game_open" mutually exclusive, and mirrors
 * their state in the single isOpenGameInner flag held by AppGlobal. onCreatePreferences inflates
 * the XML and registers this fragment as the change listener on both boxes. onCreate then calls
 * updateCheckedState, which reads isGameCenterSupported to set the initial state. After that,
 * onPreferenceChange flips both boxes and rewrites the flag on every tap.
 */
package com.cloud.mobilecloud.fragment

import android.os.Bundle
import androidx.preference.Preference
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.isGameCenterSupported
import miuix.preference.CheckBoxPreference
import unnamed.BasePreferenceFragment
import unnamed.Logger

class SettingGameOpenTypeFragment : BasePreferenceFragment(),
    Preference.OnPreferenceChangeListener {

    companion object {
        fun newInstance(): SettingGameOpenTypeFragment = SettingGameOpenTypeFragment()
    }

    /**
     * The lazy delegates cache the first lookup, so these must not be read before
     * setPreferencesFromResource has run; an early null would stay cached and every later call
     * through ?. would do nothing.
     */
    val gameCenterCheckBox: CheckBoxPreference? by lazy { findPreference("gamecenter_open") }
    val zennoRioCheckBox: CheckBoxPreference? by lazy { findPreference("cloud_game_open") }

    var gameCenterSupported = false

    private fun updateCheckedState() {
        gameCenterSupported = isGameCenterSupported()
        Logger.printLog("isSupport gameCenter $gameCenterSupported")
        // Without game center support, the stored flag is forced to true, and the game center box
        // is disabled so that only the cloud option stays selectable.
        if (!gameCenterSupported) {
            AppGlobal.instanceLazy.setOpenGameInner(true)
            gameCenterCheckBox?.isEnabled = false
            zennoRioCheckBox?.setChecked(true)
            zennoRioCheckBox?.f(false)
        } else {
            gameCenterCheckBox?.isEnabled = true
            if (AppGlobal.instanceLazy.isOpenGameInner()) {
                gameCenterCheckBox?.setChecked(false)
                zennoRioCheckBox?.setChecked(true)
            } else {
                zennoRioCheckBox?.setChecked(false)
                gameCenterCheckBox?.setChecked(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCheckedState()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_open_type, rootKey)
        gameCenterCheckBox?.onPreferenceChangeListener = this
        zennoRioCheckBox?.onPreferenceChangeListener = this
    }

    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any?
    ): Boolean {
        // newValue is ignored, and each branch decides the result from the other box instead. For
        // example, if the flag is true and the user taps the game center box, zennoRioCheckBox is
        // checked, so game center becomes checked and the flag becomes false.
        when (preference.key) {
            "gamecenter_open" -> {
                // When game center is unsupported, the change is accepted without touching either
                // the other box or the flag.
                if (!gameCenterSupported)
                    return true
                if (zennoRioCheckBox?.isChecked == true) {
                    zennoRioCheckBox?.setChecked(false)
                    gameCenterCheckBox?.setChecked(true)
                    AppGlobal.instanceLazy.setOpenGameInner(false)
                } else {
                    gameCenterCheckBox?.setChecked(false)
                    zennoRioCheckBox?.setChecked(true)
                    AppGlobal.instanceLazy.setOpenGameInner(true)
                }
            }
            "cloud_game_open" -> {
                // Returning false rejects the change while the game center box is disabled, so the
                // cloud box keeps the checked state that updateCheckedState forced.
                if (gameCenterCheckBox?.isEnabled == false)
                    return false
                if (gameCenterCheckBox?.isChecked == true) {
                    gameCenterCheckBox?.setChecked(false)
                    zennoRioCheckBox?.setChecked(true)
                    AppGlobal.instanceLazy.setOpenGameInner(true)
                } else {
                    gameCenterCheckBox?.setChecked(true)
                    zennoRioCheckBox?.setChecked(false)
                    AppGlobal.instanceLazy.setOpenGameInner(false)
                }
            }
        }
        return true
    }
}
