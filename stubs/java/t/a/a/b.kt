/*
 * Stand-in for the manager of the loading/empty/retry page library that the older screens use
 * under shortened names (t.a.a.c is its listener). The library is outside code that no registry
 * serves. It puts a frame in the content view's place that holds the content and a loading,
 * an empty and a retry page, and shows one of them at a time. The empty and retry pages are the
 * app's layout view_load_state (a hint and a retry button), as the app hands the library its page
 * layouts.
 */
package t.a.a

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zennorio.xianjian.mi.R

class b private constructor(private val layout: Layout) {

    /** The frame holding the content and the three pages; one child is visible at a time. */
    class Layout internal constructor(val content: View) : FrameLayout(content.context) {
        private val mLoadingView: View = ProgressBar(context)
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.view_load_state, this, false)
        val retryView: View = LayoutInflater.from(context).inflate(R.layout.view_load_state, this, false)

        fun getMLoadingView(): View? = mLoadingView

        internal fun attach() {
            val match = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(content, match)
            addView(mLoadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            addView(emptyView, LayoutParams(match))
            addView(retryView, LayoutParams(match))
        }

        internal fun show(view: View) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.visibility = if (child === view) View.VISIBLE else View.GONE
            }
        }
    }

    fun i(): Layout = layout

    /** Shows the content. */
    fun n() = layout.show(layout.content)

    /** Shows the empty page. */
    fun o() = layout.show(layout.emptyView)

    /** Shows the retry page. */
    fun q() = layout.show(layout.retryView)

    companion object g {
        /**
         * Wraps [content] (which must sit in a parent) and starts on the loading page.
         */
        fun a(content: View, listener: c): b {
            val parent = content.parent as ViewGroup
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeView(content)
            val layout = Layout(content)
            layout.attach()
            parent.addView(layout, index, params)
            listener.j(layout.emptyView)
            listener.l(layout.retryView)
            layout.show(layout.getMLoadingView()!!)
            return b(layout)
        }
    }
}
