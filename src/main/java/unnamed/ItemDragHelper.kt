/*
 * Manages drag handles on RecyclerView item views. Setup order: assign itemTouchHelper, call
 * attachToRecyclerView, install the toggle listeners through the setMOnToggle setters, then call
 * bindDragHandle whenever a holder is bound. bindDragHandle finds the handle view, tags it with
 * its holder, and gives it either the long-click or the touch listener, chosen by
 * isLongPressDragEnabled.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.R
import com.chad.library.adapter.base.listener.DraggableListenerImp
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ItemDragHelper : DraggableListenerImp {

    var dragEnabled: Boolean = false
    /**
     * Resource id of the handle inside each item view; 0 means no handle, and hasDragHandle then
     * returns false.
     */
    var dragHandleId = 0
    /**
     * Must be assigned before attachToRecyclerView is called. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Installed on handles when long-press drag is off; it is null until a listener is set.
     */
    private var toggleTouchListener: View.OnTouchListener? = null
    private var toggleLongClickListener: View.OnLongClickListener? = null

    open var isLongPressDragEnabled = false

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    open fun hasDragHandle() = dragHandleId != 0

    /**
     * 设置可以触发拖曳事件的View
     */
    fun bindDragHandle(holder: BaseViewHolder) {
        // When either check fails the view is left untouched, so a recycled view keeps any
        // listener from an earlier bind.
        if (dragEnabled && hasDragHandle()) {
            val dragView = holder.itemView.findViewById<View>(dragHandleId)
            if (dragView != null) {
                // Stores the holder under the library's tag key, so a listener that receives only
                // the view can look up its holder.
                dragView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
                //是否是长按触发拖动事件
                if (isLongPressDragEnabled) {
                    // Only one listener is set per bind; a listener of the other kind already on
                    // the view is not cleared.
                    dragView.setOnLongClickListener(toggleLongClickListener)
                } else {
                    dragView.setOnTouchListener(toggleTouchListener)
                }
            }
        }
    }

    override fun setOnItemSwipeListener(onItemSwipeListener: OnItemSwipeListener?) {

    }

    override fun setOnItemDragListener(onItemDragListener: OnItemDragListener?) {

    }

    fun setMOnItemDragListener(mOnItemDragListener: OnItemDragListener?) {

    }
    fun setMOnItemSwipeListener(mOnItemSwipeListener: OnItemSwipeListener?) {

    }
    fun setMOnToggleViewTouchListener(mOnToggleViewTouchListener: View.OnTouchListener?) {
        toggleTouchListener = mOnToggleViewTouchListener
    }
    fun setMOnToggleViewLongClickListener(mOnToggleViewLongClickListener: View.OnLongClickListener?) {
        toggleLongClickListener = mOnToggleViewLongClickListener
    }

    companion object

}
