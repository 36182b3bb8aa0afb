/*
 * Binds node result items into grid cells for a list adapter. Each cell shows a one-based node
 * name, a ping colored by threshold, an estimated wait with its second part in red, a status label
 * and background, and a queue count. The first row also shows a recommend icon. The stored
 * selectedPosition picks the highlighted background on each bind. Cell width is fixed when a
 * holder is created, based on orientation, tablet and foldable state, while getSpanCount gives 3
 * or 5 columns under a similar check.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.core.bean.NodeResultItem
import com.cloud.mobilecloud.R

class NodeResultAdapter : BaseQuickAdapter<NodeResultItem, BaseViewHolder>(R.layout.item_node_result) {

    /**
     * Defaults to row 0, so the first cell starts highlighted.
     */
    private var selectedPosition: Int = 0
    /**
     * 动态设置 Span 数量
     */
    fun getSpanCount() =
        if (ScreenUtils.isPortrait() && !DeviceTypeUtils.isTablet() && !FoldDeviceUtils.isHalfOpenWrapper()) 3 else 5

    override fun convert(holder: BaseViewHolder, item: NodeResultItem) {
        // The name uses a one-based position, so row 0 shows node 1.
        holder.setText(R.id.tv_node_name, "节点${holder.adapterPosition + 1}")
        // Pings up to 100 ms get the first color, 101 to 200 ms the second, and anything higher
        // the third; for example, 150 ms takes the second.
        if(item.pingResult <= 100) {
            holder.setTextColor(R.id.tv_node_ping, context.resources.getColor(R.color.color_10CE8A))
        } else if(item.pingResult <= 200) {
            holder.setTextColor(R.id.tv_node_ping, context.resources.getColor(R.color.color_FFBC00))
        }else {
            holder.setTextColor(R.id.tv_node_ping, context.resources.getColor(R.color.color_FF5B59))
        }
        holder.setText(R.id.tv_node_ping, "${item.pingResult}ms")
        val tvWaitTime = holder.getView<TextView>(R.id.tv_wait_time)
        // Element 0 of the split is appended plainly and element 1 in red; the text is built even
        // when the view is then hidden.
        val waitParts = DurationFormatter.splitDurationParts(item.needWaitSeconds, true)
        SpanUtils.with(tvWaitTime)
                .append("预计等待").append(waitParts[0])
                .setForegroundColor(ResUtils.getColor(R.color.color_FF5B59)).append(waitParts[1])
                .create()

        // A zero wait keeps the view INVISIBLE rather than GONE, so the cell layout does not
        // shift.
        if(item.needWaitSeconds > 0) {
            tvWaitTime.visibility = View.VISIBLE
        } else {
            tvWaitTime.visibility = View.INVISIBLE
        }

        // Status values 1, 2, 3 and 0 each pick a label and background; any other value sets
        // neither.
        if(item.nodeDisplayStatus == 1) {
            holder.setText(R.id.tv_status, "空闲")
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_1)
        } else if(item.nodeDisplayStatus == 2) {
            holder.setText(R.id.tv_status, "一般")
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_4)
        } else if(item.nodeDisplayStatus == 3) {
            holder.setText(R.id.tv_status, "拥挤")
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_3)
        } else if(item.nodeDisplayStatus == 0) {
            holder.setText(R.id.tv_status, "爆满")
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_2)
        }

        if(item.queueNumber > 0) {
            holder.setText(R.id.tv_queue_length, "${item.queueNumber}人排队")
            holder.setTextColor(R.id.tv_queue_length, ResUtils.getColor(R.color.dark_color_black_p40))
            holder.getView<TextView>(R.id.tv_queue_length).visibility = View.VISIBLE
        } else {
            // This runs after the status block, so an empty queue forces the idle label and
            // background whatever nodeDisplayStatus was.
            holder.setText(R.id.tv_status, "空闲")
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_1)
            holder.getView<TextView>(R.id.tv_queue_length).visibility = View.GONE
        }

        if(holder.adapterPosition == 0) {
            holder.setVisible(R.id.iv_recommend, true)
        } else {
            holder.setVisible(R.id.iv_recommend, false)
        }
        // The highlight is decided at bind time, so rows refresh only when rebound.
        if(selectedPosition == holder.adapterPosition) {
            holder.setBackgroundResource(R.id.view_bg, R.drawable.bg_node)
        } else {
            holder.setBackgroundResource(R.id.view_bg, R.drawable.bg_node_list_normal)
        }

    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Only stores the index; rows pick it up the next time convert binds them.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        val cl_node_result: ConstraintLayout = view.requireViewById(R.id.cl_node_result)
        // 动态设置宽度
        val params = (cl_node_result.layoutParams as GridLayoutManager.LayoutParams)
        // 91.6dp is used in landscape on a non-tablet that is not half-open, 80dp on a foldable in
        // portrait, and 109dp otherwise; all cases get a 12dp start margin. The cast requires the
        // row's layout params to come from a GridLayoutManager.
        params.width = if(ScreenUtils.isLandscape() && !DeviceTypeUtils.isTablet() && !FoldDeviceUtils.isHalfOpenWrapper()) {
            ResUtils.dpToPx(91.6f)
        } else if(FoldDeviceUtils.isFoldDevice() && ScreenUtils.isPortrait()) {
            ResUtils.dpToPx(80f)
        }else {
            ResUtils.dpToPx(109f)
        }
        params.marginStart = ResUtils.dpToPx(12f)

        return super.createBaseViewHolder(view)
    }

}
