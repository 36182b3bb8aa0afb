package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the in-game menu's VIP reward page (fragment_vip_specially_reward, id wv).
 */
class MenuWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
