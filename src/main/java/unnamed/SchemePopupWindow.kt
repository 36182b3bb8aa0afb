/*
 * Shows a popup listing the current game's virtual key schemes and checks the one saved for this
 * game. Picking a different scheme saves its id, posts RxBus events to switch scheme and hide the
 * shortcut button, and tracks the click. The adapter and schemeItemList share positions, so a
 * clicked position indexes straight into the scheme triples. Every click dismisses the popup.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PopwindowLayoutPlanBinding
import com.zennorio.xianjian.mi.bean.event.ShowShortcutButton
import com.zennorio.xianjian.mi.bean.event.SwitchVirtualScheme
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus

class SchemePopupWindow(context: Context) : PopupWindow(context) {
    private val binding =
        PopwindowLayoutPlanBinding.inflate(LayoutInflater.from(context))

    private val schemeAdapter = CheckBoxListAdapter(R.layout.item_button_layout_small)


    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 无论点外面区域还是点 back 键，都关闭 PopupWindow 。
        isOutsideTouchable = true
        isFocusable = true
        val root = binding.root
        contentView = root
        binding.rvPlanList.adapter = schemeAdapter
        binding.rvPlanList.layoutManager = LinearLayoutManager(context)
        val gameVirtualKeySchemes = AppGlobal.getInstanceLazy().getKeySchemes()
        val schemeItemList = gameVirtualKeySchemes?.schemesNameAndType ?: arrayListOf()
        val gameId = GameInfoManager.getInstance().getGameId()
        // Names are added in scheme order, with a null name shown as empty, so adapter positions
        // stay aligned with schemeItemList.
        schemeAdapter.setList(mutableListOf<String>().apply {
            schemeItemList.forEach {
                add(it.second.orEmpty())
            }
        })
        // The saved id is keyed per game id. It is -1 when nothing is saved, and null when there
        // is no MMKV instance.
        val selectIndex = PMMKV.getInstance().getMmkv()?.decodeInt(
            "cache_select_virtual_scheme_id" + gameId, -1
        )
        val virtualIndex = schemeItemList.indexOfFirst { it.first == selectIndex }
        // When no scheme's id matches (for example -1 or null), or the list is empty, the first
        // row is checked.
        schemeAdapter.checkedPosition = if (virtualIndex != -1) virtualIndex else 0
        AppEventTrack.getInstance()
            .trackViewItem("KeyMeta_Choose", "\u6e38\u620f\u9875")
        schemeAdapter.setOnItemClickListener { _, _, position ->
            if (this.schemeAdapter.checkedPosition != position) {
                this.schemeAdapter.checkedPosition = position
                // Stores the triple's first field, which is the value compared with selectIndex
                // the next time the popup opens.
                PMMKV.getInstance().getMmkv()?.encode(
                   "cache_select_virtual_scheme_id" + gameId,
                    schemeItemList[position].first
                )
                RxBus.get().post("switch_virtual_scheme", SwitchVirtualScheme(schemeItemList[position].third))
                RxBus.get().post("hide_shortcut_button", ShowShortcutButton());
                val trackMap: MutableMap<String, String> = mutableMapOf<String, String>().apply {
                    put("pos_id", schemeItemList[position].first.toString())
                }
                AppEventTrack.getInstance().trackClickItem("KeyMeta_Choose", "\u6e38\u620f\u9875", trackMap)
            }
            //点击时消失popWindow
            dismiss()
        }
    }
}
