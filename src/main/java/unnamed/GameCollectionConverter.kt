/*
 * Turns a GameCollectionResponse into an ApiResponse of feed modules. Each block becomes at most
 * one FeedModuleBean, chosen by its displayType and tagged with a layout number. fetchFeedModule
 * returns ApiEmptyResponse for null input and otherwise delegates to convertToFeedResult. For some
 * block types, the item count and layout depend on whether DensityManager reports tablet level or
 * FoldDeviceUtils reports multiple displays, so the same response can give different modules on
 * different devices. Blocks with any other displayType are skipped.
 */
package unnamed

import com.cloud.common.net.entity.ApiEmptyResponse
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.FeedModuleBean
import com.zennorio.xianjian.mi.bean.FeedModuleBeanResult
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameCollectionResponse
import com.zennorio.xianjian.mi.bean.convert
import kotlin.collections.first

class GameCollectionConverter : FeedModuleService<GameCollectionResponse> {
    override fun fetchFeedModule(data: GameCollectionResponse?): ApiResponse<FeedModuleBeanResult> {
        return if (data == null) {
            ApiEmptyResponse()
        } else {
            convertToFeedResult(data)
        }
    }

    /**
     * Blocks are visited in order, so module order follows block order. When data is null the
     * result has no modules and isLastPage false, but the code is still derived from errCode.
     */
    @Suppress("SpellCheckingInspection")
    fun convertToFeedResult(originResult: GameCollectionResponse): ApiResponse<FeedModuleBeanResult> {
        val feedModuleBeans: ArrayList<FeedModuleBean> = ArrayList()
        val code = originResult.errCode.toErrorCode()
        // Stays false when data is null, so a missing payload does not mark the last page.
        var isNoMore = false
        originResult.data?.let {
            isNoMore = it.isLastPage
            it.blocks.forEach { blocks ->
                when (blocks.displayType) {
                    // Featured-game block: phones get just the first game, large screens get the
                    // list clipped by clipSizeMin3Max10; layout 12 on large screens, 11 otherwise,
                    // with an empty title.
                    541 -> {
                        if (!blocks.list.isNullOrEmpty()) {
                            val feedResBeans: MutableList<FeedResBean> = ArrayList()

                            // Large screen means tablet level or multi-display; this one flag
                            // picks both the item count and the layout number below.
                            val isLargeScreen = DensityManager.instance.isTabletLevel() || FoldDeviceUtils.isMultiDisplay()
                            val immediateGamesL = if(isLargeScreen){
                                blocks.list.clipSizeMin3Max10();
                            }else{
                                // The enclosing isNullOrEmpty check guarantees first() finds an
                                // element here.
                                listOf(blocks.list!!.first());
                            }
                            // A module is added only if at least one game remains after selection.
                            if (immediateGamesL.isNotEmpty()) {
                                immediateGamesL.forEach {
                                    feedResBeans.add(it.convert())
                                }
                                feedModuleBeans.add(
                                    FeedModuleBean(
                                        blocks.id,
                                        if (isLargeScreen) 12 else 11,
                                        "",
                                        null,
                                        0,
                                        feedResBeans
                                    )
                                )
                            }
                        }
                    }
                    // Grid block with layout 7. Tablet is checked before multi-display, so a
                    // tablet that also reports multiple displays uses clipSizeMin8Max12; a phone
                    // with one display uses clipSizeMin4Max8.
                    543 -> {
                        if (!blocks.list.isNullOrEmpty()) {
                            val feedResBeans: MutableList<FeedResBean> = ArrayList()
                            val immediateGamesS = if(DensityManager.instance.isTabletLevel()){
                                blocks.list.clipSizeMin8Max12()
                            } else   if(FoldDeviceUtils.isMultiDisplay()){
                                blocks.list.clipSizeMin6Max12()
                            }else{
                                blocks.list.clipSizeMin4Max8()
                            }
                            if(immediateGamesS.isNotEmpty()){
                                immediateGamesS.forEach{
                                    feedResBeans.add(it.convert())
                                }
                                // 1 when actTitle has text, 0 when it is null or empty; the flag
                                // goes out alongside actTitle in the module.
                                val h5Exists = if (blocks.actTitle.isNullOrEmpty()) 0 else 1
                                feedModuleBeans.add(
                                    FeedModuleBean(
                                        blocks.id,
                                        7,
                                        blocks.title,
                                        blocks.actTitle,
                                        h5Exists,
                                        feedResBeans
                                    )
                                )
                            }

                        }
                    }
                    // List block: every game is converted with no clipping, giving layout 6 with
                    // the block title and no actTitle.
                    544 -> {
                        if (!blocks.list.isNullOrEmpty()) {
                            val feedResBeans: MutableList<FeedResBean> = ArrayList()
                            blocks.list?.forEach {
                                feedResBeans.add(it.convert())
                            }
                            feedModuleBeans.add(
                                FeedModuleBean(
                                    blocks.id,
                                    6,
                                    blocks.title,
                                    null,
                                    0,
                                    feedResBeans
                                )
                            )
                        }
                    }
                    // Banner block: uses no game list, only h5.banner.url, and yields layout 10
                    // with one FeedResBean whose second argument is that URL and whose other
                    // fields are null, false or 0.
                    7010 -> {
                        if(blocks.h5?.banner?.url.isNullOrEmpty() ){
                            // Returns from the forEach lambda only, acting like continue: this
                            // block is skipped and later blocks are still processed.
                            return@forEach
                        }
                        val feedResBeans: MutableList<FeedResBean> = ArrayList()
                        feedResBeans.add(
                            FeedResBean(
                                null,
                                blocks.h5?.banner?.url,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                0,
                                0,
                                false,
                                null
                            )
                        )
                        feedModuleBeans.add(
                            FeedModuleBean(
                                blocks.id,
                                10,
                                "",
                                null,
                                0,
                                feedResBeans
                            )
                        )
                    }
                }
            }
        }
        // totalCount is always Int.MAX_VALUE. Only isLastPage and the modules depend on the input.
        return ApiResponse(
            data=FeedModuleBeanResult(
                totalCount = Int.MAX_VALUE,
                moduleList = feedModuleBeans,
                isLastPage = isNoMore
            ),
            code = code,
        )
    }
}
