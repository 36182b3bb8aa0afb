/*
 * Carries page and module fields between Android components through Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: pageId, pageType, pageName,
 * moduleId, moduleName, moreName, moduleType, firstModule, displayContent, innerModuleType. Adding
 * or reordering a field on only one side shifts every later read. The companion exposes CREATOR,
 * which the framework looks up by that name, along with integer constants.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @param firstModule 是否为第一个模块
 */
data class ModuleBean(
    var pageId: Int?,
    var pageType: Int? = DEFAULT_MODEL_TYPE,
    var pageName: String?,
    val moduleId: Int? = null,
    val moduleName: String? = null,
    val moreName: String? = null,
    val moduleType: Int? = null,
    var firstModule: Boolean = false,
    var displayContent: Int,
    var innerModuleType: Int = DEFAULT_MODEL_TYPE

) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val pageId = this.pageId
        if (pageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageId)
        }
        val pageType = this.pageType
        if (pageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageType)
        }
        // Strings take no flag because writeString records null on its own.
        parcel.writeString(pageName)
        val moduleId = this.moduleId
        if (moduleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moduleId)
        }
        parcel.writeString(moduleName)
        parcel.writeString(moreName)
        val moduleType = this.moduleType
        if (moduleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moduleType)
        }
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (firstModule) 1 else 0)
        // displayContent and innerModuleType are non-null, so they are written without a flag.
        parcel.writeInt(displayContent)
        parcel.writeInt(innerModuleType)
    }

    class Creator : Parcelable.Creator<ModuleBean> {
        override fun createFromParcel(parcel: Parcel): ModuleBean {

            // Kotlin evaluates named arguments in source order, so these reads follow the write
            // order. For example, a null pageId leaves only 0 in the parcel, so the flag read
            // yields null and no value is consumed. A pageId of 5 leaves 1 then 5, and both are
            // read.
            return ModuleBean(
                pageId = if (parcel.readInt() == 0) null else parcel.readInt(),
                pageType = if (parcel.readInt() == 0) null else parcel.readInt(),
                pageName = parcel.readString(),
                moduleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                moduleName = parcel.readString(),
                moreName = parcel.readString(),
                moduleType = if (parcel.readInt() == 0) null else parcel.readInt(),
                firstModule = parcel.readInt() != 0,
                displayContent = parcel.readInt(),
                innerModuleType = parcel.readInt())
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<ModuleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModuleBean> = Creator()
        const val MAIN_RECENTLY_PLAY = 2
        const val MINE_RECENTLY_PLAY = 3
        /**
         * Used as the default for pageType and innerModuleType.
         */
        const val DEFAULT_MODEL_TYPE = 1

        const val MINE_ALL_PLAY = 4
    }
}
