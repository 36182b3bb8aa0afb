package com.zennorio.xianjian.mi.feedback

import android.content.Context
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.R
import unnamed.CloudEnvironment

/**
 * Help and feedback: the customer-service page, opened in the app's web page screen as the
 * settings screen opens it.
 */
object FeedbackHelper {

    @JvmStatic
    fun openFeedback(context: Context) {
        val title = context.getString(R.string.base_custom_url_title)
        AppNavigator.instance.navigateFeedbackPage(title, CloudEnvironment.customUrl)
    }
}
