/*
 * Maps numeric VIP levels to menu icon drawables and numeric codes to GradientProgressView states.
 * It also posts a game-alive event on the RxBus under the "game_alive" tag. The object holds no
 * other state than the icon map.
 */
package unnamed

import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.widget.GradientProgressView
import com.hwangjr.rxbus.RxBus

object VipMenuHelper {

    val vipIcons = hashMapOf<Int, Int>(
        0 to R.drawable.ic_menu_vip_0,
        1 to R.drawable.ic_menu_vip_1,
        2 to R.drawable.ic_menu_vip_2,
        3 to R.drawable.ic_menu_vip_3,
        4 to R.drawable.ic_menu_vip_4,
        5 to R.drawable.ic_menu_vip_5,
        6 to R.drawable.ic_menu_vip_6,
        7 to R.drawable.ic_menu_vip_7,
        8 to R.drawable.ic_menu_vip_8,
        9 to R.drawable.ic_menu_vip_9,
        10 to R.drawable.ic_menu_vip_10,
        11 to R.drawable.ic_menu_vip_11,
        12 to R.drawable.ic_menu_vip_12,
        13 to R.drawable.ic_menu_vip_13,
        14 to R.drawable.ic_menu_vip_14,
        15 to R.drawable.ic_menu_vip_15,
        16 to R.drawable.ic_menu_vip_16,
        17 to R.drawable.ic_menu_vip_17,
        18 to R.drawable.ic_menu_vip_18
    )

    fun getVipIcon(level: Int): Int? {
        // Clamps the level into 0..18 so every input hits a map key; for example, -3 gives icon 0
        // and 25 gives icon 18.
        val l = when {
            level <= 0 -> 0
            level >= 18 -> 18
            else -> level
        }
        return vipIcons[l]
    }

    fun getProgressState(code: Int): GradientProgressView.State {
        // Codes outside 0..3 fall back to start, the same state as code 0.
        return when (code) {
            0 -> GradientProgressView.State.start
            1 -> GradientProgressView.State.progress
            2 -> GradientProgressView.State.end
            3 -> GradientProgressView.State.pause
            else -> GradientProgressView.State.start
        }
    }

    fun postGameAlive() {
        RxBus.get()
            .post("game_alive", GameAliveEvent())
    }

}
