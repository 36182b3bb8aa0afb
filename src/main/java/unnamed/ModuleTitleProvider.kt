/*
 * Renders a module header row with a title and a "more" link and handles taps on that link.
 * convert fills the title from moduleBean, shows the link only when displayContent equals 1, and
 * passes computeEdgeMargin's value in the first and third margin slots of setViewMargins with zero
 * in the others. Tapping the link navigates to the module's game list and then records a click
 * event whose parameters depend on innerModuleType.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.MainItemBean

/**
 * Module tilte provider
 *
 */

class ModuleTitleProvider(
    val sc: Int,
    val viewId: Int,
    val viewType: Int
) : BaseItemProvider<MainItemBean>(), BannerItemSpec {


    init {
        // tv_more is the id registered here; onChildClick acts only on that view id.
        addChildClickViewIds(R.id.tv_more)
    }

    override val itemViewType: Int
        get() = viewType

    override val spanCount: Int
        get() = sc

    override val layoutId: Int
        get() = viewId

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        // A null moduleBean or moduleName leaves the title empty instead of showing null.
        helper.setText(R.id.tv_title, item.moduleBean?.moduleName ?: "")
        helper.setText(R.id.tv_more, ResUtils.getString(R.string.more))
        //只有 displayContent为1的情况下，才显示更多
        if (item.moduleBean?.displayContent == 1) {
            helper.setVisible(R.id.tv_more, true)
        } else {
            helper.setVisible(R.id.tv_more, false)
        }
        val view = helper.getView<FrameLayout>(R.id.fl_root)
        val v = computeEdgeMargin()
        setViewMargins(view, v, 0, v, 0)
    }


    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MainItemBean,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tv_more -> {
                data.moduleBean?.apply {
                    AppNavigator.getInstance().navigatePadGameList(
                        moduleId,
                        moduleName,
                        innerModuleType
                    )
                    // Types 3 and 4 log only module_type; any other type also logs page_id and
                    // module_id, with the page name falling back to an empty string.
                    if (innerModuleType != 3 && innerModuleType != 4) {
                        val pamasMore = HashMap<String, String>()
                        // Calling toString on a nullable value yields the text "null" when the
                        // bean or field is absent, so that text can reach the tracker.
                        pamasMore["page_id"] = data.moduleBean?.pageId.toString()
                        pamasMore["module_type"] = data.moduleBean?.innerModuleType.toString()
                        pamasMore["module_id"] = data.moduleBean?.moduleId.toString()
                        AppEventTrack.getInstance().trackClickItem("posMore", data.moduleBean?.pageName ?: "", pamasMore)
                    } else {
                        AppEventTrack.getInstance().trackClickItem("posMore", pageName ?: "", HashMap<String, String>().apply {
                            this["module_type"] = innerModuleType.toString()
                        })
                    }
                }
            }

        }


    }
}
