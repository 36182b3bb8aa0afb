/*
 * Keeps two check boxes behaving as a pair of exclusive choices for how games open, mirrored in
 * AppGlobal's isOpenGameInner flag. On create, syncOpenTypeState checks whether game center is
 * supported and sets both boxes from the flag. When it is unsupported, it forces the in-app choice
 * and disables the game center box. Taps go through onPreferenceChange, which moves the check to
 * the other box and updates the flag in the same step.
 */
package com.cloud.padcloud.fragment

import android.os.Bundle
import androidx.preference.Preference
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.isGameCenterSupported
import miuix.preference.CheckBoxPreference
import unnamed.BasePreferenceFragment
import unnamed.Logger

/**
 * <p>
 * 游戏开启方式
 * </p>
 */
class SettingGameOpenTypeFragment : BasePreferenceFragment(), Preference.OnPreferenceChangeListener {
    /**
     * Lazy, so the first read must come after setPreferencesFromResource; a read before that would
     * cache null for the fragment's whole life.
     */
    private val gameCenterCheckBox by lazy {
        findPreference<CheckBoxPreference>("gamecenter_open")
    }
    private val zennoRioCheckBox by lazy {
        findPreference<CheckBoxPreference>("cloud_game_open")
    }

    private fun syncOpenTypeState() {
        gameCenterSupported = isGameCenterSupported()
        Logger.log("isSupport gameCenter $gameCenterSupported")
        if (!gameCenterSupported) {
            // Without game center the flag is forced true, so the stored choice matches the only
            // usable option.
            AppGlobal.getInstance().isOpenGameInner = true
            gameCenterCheckBox?.isEnabled = false
            zennoRioCheckBox?.isChecked = true
            zennoRioCheckBox?.f(false)
        } else {
            gameCenterCheckBox?.isEnabled = true
            if (AppGlobal.getInstance().isOpenGameInner) {
                gameCenterCheckBox?.isChecked = false
                zennoRioCheckBox?.isChecked = true
            } else {
                zennoRioCheckBox?.isChecked = false
                gameCenterCheckBox?.isChecked = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncOpenTypeState()
    }

    /**
     * Written only by syncOpenTypeState and false until it runs; onPreferenceChange reads it to
     * ignore game center taps.
     */
    private var gameCenterSupported = false

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_open_type, rootKey)

        gameCenterCheckBox?.setOnPreferenceChangeListener(this@SettingGameOpenTypeFragment)
        zennoRioCheckBox?.setOnPreferenceChangeListener(this@SettingGameOpenTypeFragment)
    }

    /**
     * 在偏好设置发生更改时被调用。
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Each tap moves the check to the other box. Example: game center is checked and the user
        // taps cloud_game_open; the else-free branch clears game center, checks the cloud box and
        // sets the flag true, and returning true lets the framework apply the same value.
        when (preference.key) {
            "gamecenter_open" -> {
                if (gameCenterSupported.not()) return true
                if (zennoRioCheckBox?.isChecked == true) {
                    zennoRioCheckBox?.isChecked = false
                    gameCenterCheckBox?.isChecked = true
                    AppGlobal.getInstance().isOpenGameInner = false
                } else {
                    gameCenterCheckBox?.isChecked = false
                    zennoRioCheckBox?.isChecked = true
                    AppGlobal.getInstance().isOpenGameInner = true
                }
            }

            "cloud_game_open" -> {
                // Returning false rejects the change while game center is disabled, so the cloud
                // box stays checked.
                if (gameCenterCheckBox?.isEnabled == false) return false
                if (gameCenterCheckBox?.isChecked == true) {
                    gameCenterCheckBox?.isChecked = false
                    zennoRioCheckBox?.isChecked = true
                    AppGlobal.getInstance().isOpenGameInner = true
                } else {
                    gameCenterCheckBox?.isChecked = true
                    zennoRioCheckBox?.isChecked = false
                    AppGlobal.getInstance().isOpenGameInner = false
                }
            }
        }
        return true
    }
}
