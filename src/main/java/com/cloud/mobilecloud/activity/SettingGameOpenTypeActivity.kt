/*
 * Shows a single SettingGameOpenTypeFragment in R.id.fl_root of its own layout and closes itself
 * when the toolbar home item or the back key is pressed.
 */
package com.cloud.mobilecloud.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobilecloud.fragment.SettingGameOpenTypeFragment
import miuix.appcompat.app.AppCompatActivity

@Route(path = "/app/settingGameOpenTypeActivity")
class SettingGameOpenTypeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_game_open_type)
        initFragment()
    }

    private fun initFragment() {
        showGameOpenTypeFragment()
    }

    fun showGameOpenTypeFragment() {
        // Reuses a fragment already registered under this tag, such as one restored after
        // recreation, so a second instance is not created.
        var fragment = supportFragmentManager.findFragmentByTag("setting_game_open_type_fragment")
        if (fragment == null) {
            fragment = SettingGameOpenTypeFragment.newInstance()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_root, fragment, "setting_game_open_type_fragment")
            .commitAllowingStateLoss()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unlike SettingActivity, home is tracked under the same "Setting" page name and then
        // finishes here, consuming the event.
        if (item.itemId == android.R.id.home) {
            AppEventTrack.getInstance().trackClickItem("back", "Setting")
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key finishes immediately and returns true, so the default handling does not
        // run.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
