package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One resource of a feed module: a game, a button (action) or a page (tab / topic). The server
 * fills the first group of fields; the page and module fields after them are set on the client by
 * setPageInfo / setModuleInfo for layout and event tracks.
 *
 * Parcel field order is fixed by writeToParcel; adding or reordering a property needs the same
 * change in createFromParcel.
 */
data class FeedResBean(
    var moduleId: Int? = null,
    /**
     * 图片链接
     */
    val imageUrl: String? = null,
    /**
     * 资源id
     */
    val resourceId: String? = null,
    /**
     * 资源类型 0 游戏 1 按钮 2 页面
     */
    val resourceType: Int? = null,
    val gameId: String? = null,
    val gameName: String? = null,
    val icon: String? = null,
    val brief: String? = null,
    val supportInputDevices: List<String>? = null,
    /**
     * 跳转
     */
    val actionUrl: String? = null,
    /**
     * 跳转类型 scheme / component
     */
    val actionType: String? = null,
    /**
     * tab和专题使用: page id
     */
    val pageId: Int? = null,
    /**
     * 0 tab 1 专题
     */
    val pageType: Int? = null,
    val pageName: String? = null,
    /**
     * 游戏运行架构 ARM / X86
     */
    val architecture: String? = null,
    var hasModuleName: Boolean = false,
    /**
     * 在模块中的位置
     */
    var curModuleIndex: Int = 0,
    /**
     * 模块中资源总数
     */
    var itemTotalCount: Int = 0,
    var firstModule: Boolean = false,
    var curPageName: String? = null,
    var moduleType: Int? = null,
    var curPageId: Int? = null,
    var trackId: Int = 0,
    var index: Int = 0
) : Parcelable {

    fun setPageInfo(pageId: Int?, pageName: String?) {
        curPageId = pageId
        curPageName = pageName
    }

    fun setModuleInfo(
        moduleId: Int?,
        moduleType: Int?,
        hasTitle: Boolean = false,
        position: Int,
        count: Int,
        firstModule: Boolean = false
    ) {
        this.moduleId = moduleId
        this.moduleType = moduleType
        this.hasModuleName = hasTitle
        this.curModuleIndex = position
        this.itemTotalCount = count
        this.firstModule = firstModule
    }

    companion object {
        const val RESOURCE_TYPE_GAME = 0
        const val RESOURCE_TYPE_ACTION = 1
        const val RESOURCE_TYPE_PAGE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<FeedResBean> = object : Parcelable.Creator<FeedResBean> {
            override fun createFromParcel(source: Parcel): FeedResBean = FeedResBean(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt() == 1,
                source.readInt(),
                source.readInt(),
                source.readInt() == 1,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<FeedResBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeNullableInt(dest, moduleId)
        dest.writeString(imageUrl)
        dest.writeString(resourceId)
        writeNullableInt(dest, resourceType)
        dest.writeString(gameId)
        dest.writeString(gameName)
        dest.writeString(icon)
        dest.writeString(brief)
        dest.writeStringList(supportInputDevices)
        dest.writeString(actionUrl)
        dest.writeString(actionType)
        writeNullableInt(dest, pageId)
        writeNullableInt(dest, pageType)
        dest.writeString(pageName)
        dest.writeString(architecture)
        dest.writeInt(if (hasModuleName) 1 else 0)
        dest.writeInt(curModuleIndex)
        dest.writeInt(itemTotalCount)
        dest.writeInt(if (firstModule) 1 else 0)
        dest.writeString(curPageName)
        writeNullableInt(dest, moduleType)
        writeNullableInt(dest, curPageId)
        dest.writeInt(trackId)
        dest.writeInt(index)
    }

    private fun writeNullableInt(dest: Parcel, value: Int?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }
}
