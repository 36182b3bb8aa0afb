package unnamed

import android.content.Context
import android.content.res.Configuration

/**
 * Classifies the device by its screen: 2 for a tablet (smallest width of at least 600dp, or a
 * large screen layout), 1 for a phone.
 */
object DensityCalculator {

    const val TYPE_PHONE = 1
    const val TYPE_TABLET = 2

    @JvmStatic
    fun getDensityType(context: Context): Int {
        val configuration = context.resources.configuration
        val sizeClass = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (configuration.smallestScreenWidthDp >= 600 || sizeClass >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            TYPE_TABLET
        } else {
            TYPE_PHONE
        }
    }
}
