/*
 * Base view holder for feed rows that host a nested RecyclerView and report which of its items
 * become visible. setupRecyclerView configures the list and creates the RecyclerViewItemExposure
 * tied to exposureListener, whose callbacks land in the overridable onExposureItem.
 * attachScrollListener calls reportExposure on every scroll event and when scrolling settles, but
 * only between startExposure and stopExposure. Until setupRecyclerView runs, itemExposure is null,
 * so reporting and resetting do nothing.
 */
package com.zennorio.xianjian.mi.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.OnExposureListener
import com.zennorio.xianjian.mi.utils.RecyclerViewItemExposure
import unnamed.Logger

open class BaseMainViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Null until setupRecyclerView runs; every use goes through a safe call.
     */
    protected var itemExposure: RecyclerViewItemExposure? = null
    private var exposureActive = false

    /**
     * Kept as a field so the tracker created in setupRecyclerView forwards each exposed index into
     * the overridable onExposureItem.
     */
    private val exposureListener = object : OnExposureListener {
        override fun onItemExposed(index: Int, firstVisiblePos: Int) {
            onExposureItem(index, firstVisiblePos)
        }
    }

    fun attachScrollListener(recyclerView: RecyclerView) {
        // Each call adds another listener, so calling this twice on one list doubles every report;
        // the holders here call it once, from init.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 停止滚动之后才能自动上报一遍item展示信息。
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (exposureActive) {
                        reportExposure("onScrollStateChanged")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (exposureActive) {
                    reportExposure("onScrolled")
                }
            }
        })
    }

    /**
     * Resetting before reporting lets items that are already on screen be reported again for this
     * new activation.
     */
    open fun startExposure() {
        exposureActive = true
        clearExposure()
        reportExposure("dealItemViewExposure")
    }

    open fun reportExposure(from: String) {
        itemExposure?.exposure()
    }

    fun stopExposure() {
        exposureActive = false
    }

    fun clearExposure() {
        itemExposure?.reset()
    }

    open fun onExposureItem(index: Int, firstVisiblePos: Int) {
        Logger.i("BaseMainViewHolder")
    }

    fun setupRecyclerView(
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager,
        prefetchItemCount: Int
    ) {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = linearLayoutManager
        linearLayoutManager.initialPrefetchItemCount = prefetchItemCount
        itemExposure = RecyclerViewItemExposure(
            recyclerView,
            exposureListener
        )
    }
}
