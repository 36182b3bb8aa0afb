/*
 * A single-choice list dialog with two modes selected by the key_dialog_type argument. In mode 0
 * the three options control global button visibility: the pick is saved under
 * "quick_global_status", broadcast on RxBus as "hide_global_button" and tracked. In any other mode
 * the options set a joystick association, and the pick is only posted as
 * "edit_button_switch_action_related". onViewCreated fills the shared adapter with the item
 * strings first, then preselects a row and wires the click handler. Choosing a row or tapping the
 * container dismisses the dialog.
 */
package com.cloud.mobilecloud.dialog

import com.welbenia.common.utils.singleClick
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogHideButtonBinding
import com.zennorio.xianjian.mi.bean.event.EditSwitchActionRelatedEvent
import com.zennorio.xianjian.mi.bean.event.HideGlobalButton
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus

import java.util.HashMap

import unnamed.BaseFoldDialogFragment
import unnamed.ResUtils
import unnamed.SingleChoiceAdapter

class HideButtonDialog : BaseFoldDialogFragment() {
    companion object {
        fun newInstance(argument: Bundle?): HideButtonDialog {
            val dialog = HideButtonDialog()
            dialog.arguments = argument
            return dialog
        }
    }

    private lateinit var mDataBinding: DialogHideButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogHideButtonBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or keys give 0, which selects the global-visibility mode.
        val dialogType = arguments?.getInt("key_dialog_type", 0) ?: 0
        val currentRelatedType = arguments?.getInt("key_current_related_type", 0) ?: 0
        loadItems(dialogType)
        setupRecyclerView(dialogType, currentRelatedType)
        bindListener()
    }

    /**
     * The adapter is created with the fragment and shared by loadItems and setupRecyclerView.
     */
    private val adapter = SingleChoiceAdapter()

    private fun setupRecyclerView(dialogType: Int, currentRelatedType: Int) {
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // In mode 0 the stored status defaults to 2, which preselects the third row (auto-hide)
        // when nothing was saved yet; in other modes the caller passes the current association as
        // the row index.
        val checkPosition = if (dialogType == 0) PMMKV.getInstance()
            .getMmkv()?.getInt("quick_global_status", 2) ?: 2 else currentRelatedType
        adapter.setSelectedPosition(checkPosition)
        // Only the preselected row is refreshed, on the assumption that loadItems has already
        // filled the list.
        adapter.notifyItemChanged(checkPosition)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            // The row index is the value that is stored and posted: 0 show, 1 hide, 2 auto-hide in
            // mode 0, and 0 none, 1 left, 2 right otherwise.
            if (dialogType == 0) {
                PMMKV.getInstance().getMmkv()?.encode("quick_global_status", position)
                RxBus.get().post("hide_global_button", HideGlobalButton(position))
                // The tracking parameter carries the same index as text, for example "1" for hide.
                val params: MutableMap<String, String> = HashMap()
                params["show_type"] = position.toString()
                AppEventTrack.getInstance().trackClickItem("KeyLayout_Hideall",  "游戏菜单", params)
            } else {
                RxBus.get().post("edit_button_switch_action_related", EditSwitchActionRelatedEvent(position))
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * The item order here must match the index meanings that the click handler stores and posts.
     */
    private fun loadItems(dialogType: Int) {
        val items = if (dialogType == 0){
            mutableListOf(
                ResUtils.getString(R.string.item_dialog_show_button),
                ResUtils.getString(R.string.item_dialog_hide_button),
                ResUtils.getString(R.string.item_dialog_auto_hide_button)
            )
        }else {
            mutableListOf(
                ResUtils.getString(R.string.edition_layout_joystick_related_unassociated),
                ResUtils.getString(R.string.edition_layout_joystick_related_left),
                ResUtils.getString(R.string.edition_layout_joystick_related_right)
            )
        }
        adapter.setList(items)
    }

    private fun bindListener() = mDataBinding.run {
        // Tapping the surrounding container closes the dialog without storing or posting anything.
        flContainer.singleClick {
            dismissAllowingStateLoss()
        }
    }
}
