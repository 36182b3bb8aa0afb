package com.zennorio.xianjian.mi.ui.activity

import android.content.Intent
import android.widget.TextView
import com.cloud.test.DataTestSupport
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.manager.GameManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat

/**
 * Older version, user center family: the user center shows the signed-in member's card expiry,
 * premium-card play time and diamond balance as the server holds them.
 */
@RunWith(RobolectricTestRunner::class)
class UserCenterScreenTest {

    @After
    fun forgetUserInfo() {
        GameManager.setUserInfo(null)
    }

    @Test
    fun userCenterShowsTheMembersCardTimeAndDiamonds() {
        // User 102 of the server's data: a member with 90 minutes of card time and 120 diamonds.
        DataTestSupport.signInAsMember()
        val intent = Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java)
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java, intent).setup().get()
        val diamonds = activity.findViewById<TextView>(R.id.tv_diamond)!!
        DataTestSupport.await { diamonds.text.isNotEmpty() }

        assertEquals("120", diamonds.text.toString())
        assertEquals("1小时30分钟", activity.findViewById<TextView>(R.id.tv_time)!!.text.toString())
        val expiry = SimpleDateFormat("yyyy-MM-dd").format(4102444800000L)
        assertEquals(activity.getString(R.string.home_vip_tip3, expiry), activity.findViewById<TextView>(R.id.tv_vip_tip)!!.text.toString())
        assertEquals("Ben", GameManager.getUserInfo()?.nickName)
    }
}
