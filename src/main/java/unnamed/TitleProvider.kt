package unnamed

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.MainItemBean

/**
 * Module title row of the phone feeds (home and profile): the module name and, for modules whose
 * displayContent is 1, a "more" link that opens the module's game list page.
 */
class TitleProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    init {
        addChildClickViewIds(R.id.tv_more)
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        helper.setText(R.id.tv_title, item.moduleBean?.moduleName ?: "")
        helper.setText(R.id.tv_more, ResUtils.getString(R.string.more))
        // Set in both branches because view holders are reused across items.
        helper.setVisible(R.id.tv_more, item.moduleBean?.displayContent == 1)
        val margin = computeEdgeMargin()
        setViewMargins(helper.getView<LinearLayout>(R.id.ll_root), margin, 0, margin, 0)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MainItemBean, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.id != R.id.tv_more) return
        val module = data.moduleBean ?: return
        AppNavigator.instance.navigateGameList(module.moduleId, module.moduleName, module.innerModuleType)
        // Types 3 and 4 report only module_type; the others also send page_id and module_id.
        val params = HashMap<String, String>()
        if (module.innerModuleType != 3 && module.innerModuleType != 4) {
            params["page_id"] = module.pageId.toString()
            params["module_id"] = module.moduleId.toString()
        }
        params["module_type"] = module.innerModuleType.toString()
        AppEventTrack.getInstance().trackClickItem("posMore", module.pageName ?: "", params)
    }
}
