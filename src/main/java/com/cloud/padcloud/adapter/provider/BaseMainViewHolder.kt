/*
 * Gives feed-row view holders an exposure mechanism for a nested RecyclerView. initExposureHelper
 * must run first; until it does, reportExposure and releaseHelper do nothing because the helper is
 * still null. The exposed flag is set by markExposed and cleared by resetExposed, and it decides
 * whether the listener added by bindScrollListener passes scrolls on to reportExposure. The
 * helper's position callbacks reach the overridable onItemVisible through ExposureCallback.
 */
package com.cloud.padcloud.adapter.provider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.Logger
import unnamed.RecyclerExposureHelper
import unnamed.VisiblePositionListener

open class BaseMainViewHolder constructor(view: View) : BaseViewHolder(view) {
    private var exposureHelper: RecyclerExposureHelper? = null
    var exposed = false

    /**
     * Adapter object given to the helper so that its first-visible-position callbacks land on
     * onItemVisible, which subclasses override.
     */
    private inner class ExposureCallback : VisiblePositionListener {
        override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
            onItemVisible(index, firstVisiblePos)
        }
    }

    private val exposureCallback = ExposureCallback()

    private fun releaseHelper() {
        exposureHelper?.reset()
    }

    fun bindScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both callbacks do nothing while exposed is false; once it is set, every scroll
                // step and every return to idle requests a check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && exposed) {
                    reportExposure("onScrollStateChanged")
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (exposed) {
                    reportExposure("onScrolled")
                }
            }
        })
    }

    /**
     * The flag is set first so that later scrolls report, then the helper is reset, then one check
     * is requested right away.
     */
    open fun markExposed() {
        this.exposed = true
        releaseHelper()
        this.reportExposure("dealItemViewExposure")
    }

    open fun onItemVisible(index: Int, firstVisiblePos: Int) {
        Logger.log("BaseMainViewHolder")
    }

    fun initExposureHelper(
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager,
        initialPrefetchItemCount: Int
    ) {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null

        recyclerView.layoutManager = linearLayoutManager
        // initialPrefetchItemCount only takes effect when this list is nested inside another
        // RecyclerView.
        linearLayoutManager.initialPrefetchItemCount = initialPrefetchItemCount

        exposureHelper = RecyclerExposureHelper(recyclerView, exposureCallback)
    }

    open fun reportExposure(from: String) {
        exposureHelper?.scheduleCheck()
    }

    fun resetExposed() {
        this.exposed = false
    }
}
