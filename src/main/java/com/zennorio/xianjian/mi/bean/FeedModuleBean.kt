/*
 * Describes one feed module (optional id, type and names, a display flag and an optional list of
 * FeedResBean entries) and lets it pass through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step field by field. Each nullable Int or list is preceded
 * by a 0/1 presence marker, strings are written directly, and list items are handled by
 * FeedResBean's own parcel code. The companion also holds integer codes: DISPLAY_MORE for
 * displayContent and the ITEM_* values.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class FeedModuleBean(

    val moduleId: Int? = null,

    val moduleType: Int? = null,

    val moduleName: String? = null,

    val moreName: String? = null,

    /**
     * 是否展示更多 0不需要展示更多 1需要展示更多
     *
     * 详情见:[DISPLAY_MORE]
     */
    val displayContent: Int,
    val resourceList: List<FeedResBean>?
) : Parcelable {

    companion object {
        /**
         * 是否展示更多 0不需要展示更多 1需要展示更多
         */
        const val DISPLAY_MORE = 1

        const val ITEM_EMPTY_VIEW = 2

        const val ITEM_RECENTLY_PLAY = 3

        const val ITEM_TITLE = 4

        const val ITEM_BIG_ICON = 5

        const val ITEM_VERTICAL_LIST = 6

        const val ITEM_SMALL_ICON = 7

        const val ITEM_HORIZONTAL_LIST_H = 8

        const val ITEM_HORIZONTAL_LIST_V = 9

        const val ITEM_BANNER = 10

        const val ITEM_BIG_CARD = 11

        const val ITEM_BIG_CARD_HORIZONTAL_LIST = 12

        @JvmField
        val CREATOR: Parcelable.Creator<FeedModuleBean> = object : Parcelable.Creator<FeedModuleBean> {
            override fun createFromParcel(parcel: Parcel): FeedModuleBean {
                // Reads follow the write order exactly. A 0 marker means the value after it was
                // never written, so it is skipped rather than read.
                return FeedModuleBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<FeedResBean>().apply {
                        // The size written before the items sets how many FeedResBean records are
                        // read. For example, the sequence 1, 2 reads two items, while a lone 0
                        // yields a null list.
                        repeat(parcel.readInt()) {
                            add(FeedResBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FeedModuleBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // For example, moduleId 5 writes 1 then 5, and a null moduleId writes only 0.
        if (moduleId == null) writeInt(0) else {
            writeInt(1)
            writeInt(moduleId)
        }
        if (moduleType == null) writeInt(0) else {
            writeInt(1)
            writeInt(moduleType)
        }
        writeString(moduleName)
        writeString(moreName)
        writeInt(displayContent)
        if (resourceList == null) writeInt(0) else {
            writeInt(1)
            writeInt(resourceList.size)
            resourceList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

}
