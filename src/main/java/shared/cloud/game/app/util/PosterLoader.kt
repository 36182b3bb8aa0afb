package shared.cloud.game.app.util

import android.app.Activity
import android.content.res.Configuration
import android.widget.ImageView
import com.zennorio.xianjian.mi.manager.GameManager
import unnamed.ImageLoader

/**
 * Loads the current game's background picture behind a screen: the landscape picture when the
 * screen is in landscape, the vertical one otherwise. Without a current game the view stays as it
 * is.
 */
object PosterLoader {

    @JvmStatic
    fun load(activity: Activity, imageView: ImageView) {
        val gameInfo = GameManager.getGameInfo() ?: return
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val url = if (landscape) {
            gameInfo.billGroupBackgroundLandscapePic
        } else {
            gameInfo.billGroupBackgroundVerticalPic
        }
        ImageLoader.loadImage(url, imageView)
    }
}
