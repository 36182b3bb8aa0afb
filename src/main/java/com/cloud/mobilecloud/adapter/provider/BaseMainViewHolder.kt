/*
 * Gives a row that holds its own RecyclerView a shared setup and exposure flow. setupRecyclerView
 * must run first, because it creates the RecyclerExposureHelper that reportExposure and
 * stopExposureHelper act on; before that call, both do nothing. The shown flag is set by
 * onItemExposed and cleared by markHidden. It decides whether scrolls seen by addScrollListener
 * trigger reportExposure. The helper reports visible-position changes through exposureListener to
 * onPositionExposed, which subclasses override.
 */
package com.cloud.mobilecloud.adapter.provider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.Logger
import unnamed.RecyclerExposureHelper
import unnamed.VisiblePositionListener

open class BaseMainViewHolder(view: View) : BaseViewHolder(view) {
    private var shown = false
    private var exposureHelper: RecyclerExposureHelper? = null

    /**
     * from is ignored here; the method only asks the helper to schedule a visibility check.
     */
    open fun reportExposure(from: String) {
        exposureHelper?.scheduleCheck()

    }

    fun setupRecyclerView(
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager,
        initialPrefetchItemCount: Int,
    ) {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = linearLayoutManager

        linearLayoutManager.initialPrefetchItemCount = initialPrefetchItemCount
        // A second call replaces the earlier helper. exposureListener sends the new helper's
        // callbacks to onPositionExposed.
        exposureHelper = RecyclerExposureHelper(recyclerView, exposureListener)

    }

    /**
     * Sets shown first, so later scrolls report too. It then resets the helper and schedules a
     * fresh check.
     */
    open fun onItemExposed() {
        shown = true
        stopExposureHelper()
        reportExposure("dealItemViewExposure")
    }

    fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once scrolling has settled, and only while the row is marked shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shown) {
                        reportExposure("onScrollStateChanged")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Also reports on each scroll step, not only when scrolling stops.
                if (shown) {
                    reportExposure("onScrolled")
                }
            }
        })
    }

    fun markHidden() {
        shown = false
    }

    fun stopExposureHelper() {
        exposureHelper?.reset()
    }

    /**
     * Initialized during construction, before any call to setupRecyclerView, so the helper never
     * receives a null listener.
     */
    private val exposureListener: VisiblePositionListener = object : VisiblePositionListener {
        override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
            onPositionExposed(index, firstVisiblePos)
        }
    }

    /**
     * Default only logs the class name; subclasses override it to act on index and
     * firstVisiblePos.
     */
    open fun onPositionExposed(index: Int, firstVisiblePos: Int) {
        Logger.logName("BaseMainViewHolder")

    }

}
