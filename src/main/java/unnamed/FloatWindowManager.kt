/*
 * Keeps a registry of floating windows keyed by tag, where a null tag is stored under "default".
 * create refuses a tag that is already registered. Otherwise it builds a FloatWindow, and the
 * window is registered only when its create reports success through FloatCreateCallback. The
 * visibility, dismiss and getView helpers all go through findWindow, so they do nothing for an
 * unknown tag.
 */
package unnamed

import android.content.Context
import android.view.View
import java.util.concurrent.ConcurrentHashMap

object FloatWindowManager {
    val instance: FloatWindowManager get() = this

    // 使用线程安全的ConcurrentHashMap
    val floatWindows = ConcurrentHashMap<String, FloatWindow>()

    /**
     * needShow defaults to the window's own config value, or to true when no window is found, and
     * isShow is mapped to VISIBLE or GONE.
     */
    fun setVisibility(isShow: Boolean, tag: String? = null, needShow: Boolean = findWindow(tag)?.config?.needShow ?: true) =
        findWindow(tag)?.setVisibility(if (isShow) View.VISIBLE else View.GONE, needShow)

    fun isExist(config: FloatConfig): Boolean {
        // isExist writes the normalized tag back into config, and FloatCreateCallback later relies
        // on that when it reads config.tag!!.
        config.tag = normalizeTag(config.tag)
        return floatWindows.containsKey(config.tag!!)
    }

    /**
     * 创建FloatWindow
     *
     * @param [context]
     * @param [config] 配置信息
     */
    fun create(context: Context, config: FloatConfig) {
        if (isExist(config)) {
            config.reset()
            config.recycle()
            FloatLog.error("Tag exception. You need to set different EasyFloat tag.")
            return
        } else {
            val floatWindow = FloatWindow(context, config)
            floatWindow.create(FloatCreateCallback(config, floatWindow))
        }

    }

    /**
     * 关闭浮窗
     * @param [tag] 浮窗标签
     * @param [force] 是否强制关闭
     */
    fun dismiss(tag: String?, force: Boolean = false) = findWindow(tag)?.run {
        if (force) dismissWithForce(force) else dismiss()
    }

    /**
     * Starts describing a new floating window.
     */
    fun with(context: Context) = FloatBuilder(context)

    /**
     * The view of the floating window under tag, or null when none is shown.
     */
    fun getView(tag: String?): View? = findWindow(tag)?.view

    fun findWindow(tag: String?): FloatWindow? = floatWindows[normalizeTag(tag)]

    fun normalizeTag(tag: String?) = tag ?: "default"

    fun removeWindow(floatTag: String?) = floatWindows.remove(normalizeTag(floatTag))

    private class FloatCreateCallback(
        private val config: FloatConfig,
        private val window: FloatWindow
    ) : FloatWindow.CreateCallback {

        override fun onCreated(success: Boolean) {
            if (success) {
                floatWindows[config.tag!!] = window
            }
        }
    }
}
