/*
 * Sets up a menu row that contains its own RecyclerView and tracks which of its positions become
 * visible. Call setupRecyclerView first: it configures the list and creates the
 * RecyclerExposureHelper, and until then reportExposure does nothing. onItemExposed marks the row
 * shown, resets the helper and schedules a check. markHidden clears that mark, which stops the
 * scroll listener from reporting. Visible-position changes from the helper arrive at
 * onPositionExposed for subclasses.
 */
package com.cloud.mobilecloud.adapter.provider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.Logger
import unnamed.RecyclerExposureHelper
import unnamed.VisiblePositionListener

open class BaseMenuViewHolder(view: View) : BaseViewHolder(view) {
    private var shown = false
    private var exposureHelper: RecyclerExposureHelper? = null

    /**
     * The from label is not used; the method only schedules a check on the helper, if one exists.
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
        // With no item animator, list updates take effect without animation.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = linearLayoutManager

        linearLayoutManager.initialPrefetchItemCount = initialPrefetchItemCount
        // Replaces any helper from an earlier call; its callbacks reach onPositionExposed through
        // exposureListener.
        exposureHelper = RecyclerExposureHelper(recyclerView, exposureListener)

    }

    /**
     * Sets shown before resetting the helper, so the check scheduled last and all later scrolls
     * are allowed to report.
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
                // Idle means scrolling has stopped; a row not marked shown never reports here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shown) {
                        reportExposure("onScrollStateChanged")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports during scrolling as well, for as long as the row stays marked shown.
                if (shown) {
                    reportExposure("onScrolled")
                }
            }
        })
    }

    fun markHidden() {
        shown = false
    }

    /**
     * Private here, so only onItemExposed resets the helper.
     */
    private fun stopExposureHelper() {
        exposureHelper?.reset()
    }

    /**
     * Built during construction, before setupRecyclerView can pass it to the helper.
     */
    private val exposureListener: VisiblePositionListener = object : VisiblePositionListener {
        override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
            onPositionExposed(index, firstVisiblePos)
        }
    }

    /**
     * Default only logs the class name; subclasses override it to handle index and
     * firstVisiblePos.
     */
    open fun onPositionExposed(index: Int, firstVisiblePos: Int) {
        Logger.logName("BaseMenuViewHolder")
    }

}
