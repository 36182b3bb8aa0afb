/*
 * A dialog that lists the current game's virtual key layout schemes and lets the user pick one.
 * initRecyclerView fills the adapter from AppGlobal's scheme list and preselects the scheme whose
 * id is stored in MMKV under a per-game key. Picking a different row stores the new id, posts
 * RxBus events to switch the scheme and hide the shortcut button, then dismisses. Opening, closing
 * and selecting are each tracked with the scheme ids involved.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.databinding.DialogButtonLayoutBinding
import com.zennorio.xianjian.mi.bean.event.ShowShortcutButton
import com.zennorio.xianjian.mi.bean.event.SwitchVirtualScheme
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus

class VirtualKeySchemeDialog : BaseFoldDialogFragment() {
    lateinit var mDataBinding: DialogButtonLayoutBinding
    private val adapter = KeyLayoutAdapter()
    override val trackPageName: String = "按键布局"

    private fun bindCloseClick() {
        mDataBinding.ivClose.setOnClickListener { onCloseClick(this,it) }
    }

    companion object {
        /**
         * Dismisses first, then tracks. The tracked pos_id is the id currently stored for this
         * game, or -1 when none is stored or MMKV is unavailable.
         */
        private fun onCloseClick(virtualKeySchemeDialog: VirtualKeySchemeDialog, view: View) {
            virtualKeySchemeDialog.dismissAllowingStateLoss()
            val map = hashMapOf<String, String>()
            val gameId = GameInfoManager.getInstance().getGameId()
            map["pos_id"] = (PMMKV.instance.getMmkv()?.decodeInt(
                "cache_select_virtual_scheme_id" + gameId, -1) ?: -1).toString()
            AppEventTrack.getInstance().trackClickError(virtualKeySchemeDialog.trackPageName, "Close_Keychoose", false, extra = map)
        }

        private fun onSchemeItemClick(
            virtualKeySchemeDialog: VirtualKeySchemeDialog,
            gameId: String,
            schemeItemList: List<Triple<Int, String?, Boolean>>,
            currentSchemeId: Int?,
            quickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Tapping the row that is already selected does nothing, not even a dismiss.
            if (virtualKeySchemeDialog.adapter.getSelectedPosition() != position) {
                virtualKeySchemeDialog.adapter.setSelectedPosition(position)
                // The stored id is what initRecyclerView preselects next time and what the close
                // event reports. The Boolean third value is what SwitchVirtualScheme carries.
                PMMKV.instance.getMmkv()?.encode("cache_select_virtual_scheme_id" + gameId, schemeItemList[position].first)
                RxBus.get().post("switch_virtual_scheme", SwitchVirtualScheme(schemeItemList[position].third))
                RxBus.get().post("hide_shortcut_button", ShowShortcutButton())

                val map = hashMapOf<String, String>()
                // currentSchemeId is the id read when the list was built, so pre_posid can be -1,
                // or "null" if MMKV was unavailable.
                map["pre_posid"] = currentSchemeId.toString()
                map["pos_id"] = schemeItemList[position].first.toString()
                AppEventTrack.getInstance().trackClickError(virtualKeySchemeDialog.trackPageName, "select_Keychoose", false, extra = map)

                virtualKeySchemeDialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun initRecyclerView() {
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val decoration = DividerItemDecoration.Builder().setSize(ResUtils.dpToPx(8f)).build()
        mDataBinding.recyclerView.addItemDecoration(decoration)

        // A missing scheme source gives an empty list, so the dialog opens with no rows.
        val schemeItemList = AppGlobal.instance.getKeySchemes()?.schemesNameAndType ?: mutableListOf()
        val gameId = GameInfoManager.getInstance().getGameId()
        // Rows show only the names, with a null name shown as empty text. Positions match
        // schemeItemList indexes, which the click handler relies on.
        adapter.setList(schemeItemList.map { it.second.orEmpty() })
        val currentSchemeId = PMMKV.instance.getMmkv()?.decodeInt("cache_select_virtual_scheme_id" + gameId, -1)
        // Falls back to row 0 when the stored id matches no scheme, including -1 and a null MMKV.
        // For example, with ids [3, 7] a stored 7 selects row 1, while a stored 5 selects row 0.
        var index = schemeItemList.indexOfFirst { currentSchemeId != null && it.first == currentSchemeId }
        if (index == -1)
            index = 0
        adapter.setSelectedPosition(index)
        val map = hashMapOf<String, String>()
        map["pos_id"] = currentSchemeId.toString()
        AppEventTrack.getInstance().trackViewError(trackPageName, "KeyLayout_Choose", false, extra = map)
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onSchemeItemClick(this, gameId, schemeItemList, currentSchemeId, quickAdapter, view, position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here before onViewCreated, because initRecyclerView and
        // bindCloseClick read the lateinit mDataBinding.
        mDataBinding = DialogButtonLayoutBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindCloseClick()
    }
}
