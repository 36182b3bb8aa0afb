/*
 * Binds duration-record items to list rows for a paged list. Types 1, 3, 4 and 5 use the increase
 * layout, and type 2 uses the consume layout. On each bind, convert first sets the row margins
 * from the screen orientation and fold layout. It then fills the title, time and duration by view
 * type. Consume rows show a time range and return early. The other rows show one timestamp and a
 * signed minute count, or, for types 1 and 5, a label when resourceId is 500.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.DurationRecordItemBean

class DurationRecordAdapter : BaseMultiItemQuickAdapter<DurationRecordItemBean, BaseViewHolder>(),
    LoadMoreModule {
    /**
     * Four type keys share one layout, so convert must branch on itemViewType to tell them apart;
     * only type 2 sets tv_game_name and tv_type.
     */
    init {
        addItemType(1, R.layout.item_duration_record_increase)
        addItemType(5, R.layout.item_duration_record_increase)
        addItemType(3, R.layout.item_duration_record_increase)
        addItemType(4, R.layout.item_duration_record_increase)
        addItemType(2, R.layout.item_duration_record_consume)
    }

    override fun convert(holder: BaseViewHolder, item: DurationRecordItemBean) {
        val cl_root: ConstraintLayout = holder.getView(R.id.cl_root)
        // The cast assumes that cl_root's parent is a FrameLayout; with any other parent it throws
        // a ClassCastException.
        var params = cl_root.layoutParams as FrameLayout.LayoutParams
        // Portrait or normal fold layouts get dimen_70 margins on both sides, and wide layouts get
        // dimen_140. Both branches set both margins, so a recycled row never keeps stale values.
        if (ScreenUtils.isPortrait() || FoldDeviceUtils.isNormalLayout()) {
            params.marginStart = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)
            params.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)
        } else {
            params.marginStart = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_140)
            params.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_140)
        }
        // Assigning the params back is what applies the changed margins to the view.
        cl_root.layoutParams = params

        // Types 1 and 5 use skuName as the title, type 3 uses resourceName and type 4 uses a fixed
        // string; a null name becomes an empty title.
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_title, item.skuName ?: "")
            }
            3 -> {
                holder.setText(R.id.tv_title, item.resourceName ?: "")
            }
            4 -> {
                holder.setText(R.id.tv_title,context.getString(R.string.expire_duration))
            }
            5 -> {
                holder.setText(R.id.tv_title, item.skuName ?: "")
            }
            2 -> {
                holder.setText(R.id.tv_game_name, item.gameName)
                /**
                 * 过了 0 点显示+1
                 */
                val stringBuffer =
                    SpannableStringBuilder(
                        DurationFormatter.formatDate(
                            item.startTime ?: 0L,
                            "yyyy.MM.dd HH:mm"
                        )
                    )
                // Builds "yyyy.MM.dd HH:mm-HH:mm"; a missing start or end time is formatted as 0L.
                stringBuffer.append("-")
                stringBuffer.append(
                    DurationFormatter.formatDate(
                        item.endTime ?: 0L,
                        "HH:mm"
                    )
                )

                // When the end falls on a different day from the start, "(+1)" is appended, giving
                // for example "... 23:30-00:15(+1)".
                if (!DurationFormatter.isSameDay(item.startTime ?: 0L, item.endTime ?: 0L)) {
                    stringBuffer.append("(+1)")
                }
                holder.setText(R.id.tv_time, stringBuffer)

                /**
                 * VIP不限时则显示VIP不限时，否则显示免费时长
                 */
                when (item.resourceId) {
                    // With resourceId 500, tv_duration shows the unlimited-play label and tv_type
                    // shows the game duration in minutes. Any other id shows value minutes and the
                    // free-duration label.
                    500 -> { // VIP不限时
                        holder.setText(
                            R.id.tv_duration,
                            context.getString(R.string.vip_unlimited_play)
                        )
                        val value = context.getString(R.string.game_duration, item.gameDuration) +
                            context.getString(R.string.minute)
                        holder.setText(R.id.tv_type, value)
                    }
                    else -> {
                        holder.setText(
                            R.id.tv_duration,
                            item.value.toString() + context.getString(R.string.minute)
                        )
                        holder.setText(R.id.tv_type, context.getString(R.string.free_duration))
                    }
                }
                // Returning here keeps the shared code below from overwriting tv_time with the
                // single timestamp.
                return
            }
            else -> {
                // An unknown type gets an empty title and then falls through to the final else
                // branch, which shows the timestamp and signed minutes.
                holder.setText(R.id.tv_title, "")
            }
        }

        if (holder.itemViewType == 1 || holder.itemViewType == 5) {
            holder.setText(
                R.id.tv_time,
                DurationFormatter.formatDate(
                    item.timestamp ?: 0L,
                    "yyyy.MM.dd HH:mm"
                )
            )
            // For resourceId 500, types 1 and 5 show a source label (purchase or donation) instead
            // of a minute count.
            if (item.resourceId == 500) {
                when (holder.itemViewType) {
                    1 -> {
                        holder.setText(
                            R.id.tv_duration,
                            context.getString(R.string.cloud_diamonds_buy)
                        )
                    }
                    5 -> {
                        holder.setText(
                            R.id.tv_duration,
                            context.getString(R.string.cloud_donate)
                        )
                    }
                    else -> {
                        holder.setText(R.id.tv_duration, "")
                    }
                }
            } else {
                // Non-negative values get an explicit plus sign: 30 gives "+30", 0 gives "+0", and
                // -15 gives "-15" because toString keeps the minus.
                if (item.value >= 0) {
                    holder.setText(
                        R.id.tv_duration,
                        "+" + item.value + context.getString(R.string.minute)
                    )
                } else {
                    holder.setText(
                        R.id.tv_duration,
                        item.value.toString() + context.getString(R.string.minute)
                    )
                }
            }
        } else {
            // Types 3, 4 and unknown types always show the signed minutes, with no special case
            // for resourceId 500.
            holder.setText(
                R.id.tv_time,
                DurationFormatter.formatDate(
                    item.timestamp ?: 0L,
                    "yyyy.MM.dd HH:mm"
                )
            )
            /**
             * 时长不小于0时显示 “+（时长分钟）”
             */
            if (item.value >= 0) {
                holder.setText(
                    R.id.tv_duration,
                    "+" + item.value + context.getString(R.string.minute)
                )
            } else {
                holder.setText(
                    R.id.tv_duration,
                    item.value.toString() + context.getString(R.string.minute)
                )
            }
        }
    }
}
