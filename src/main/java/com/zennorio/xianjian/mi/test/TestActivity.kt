/*
 * Provides a debug screen that shows the connection environment, the Milink channel, the user id
 * and the app version. A tester can pick an RPC environment and a scheduling node id here. Both
 * are written to MMKV under the companion keys. After either change, a confirm-only dialog
 * finishes every running activity and kills the process, so the new values take effect on the next
 * launch. initData mirrors the current state into storage and the UI, and bindListener handles the
 * writes.
 */
package com.zennorio.xianjian.mi.test

import com.welbenia.common.utils.singleClick
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import unnamed.CloudEnvironment
import com.blankj.utilcode.util.ToastUtils
import com.zennorio.xianjian.mi.R
import unnamed.RealNameDialogFragment
import unnamed.AppConfig
import com.welbenia.common.RpcType
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvvm.BaseActivity
import j2.ActivityTestBinding
import java.lang.reflect.Field
import kotlin.system.exitProcess

class TestActivity : BaseActivity<ActivityTestBinding>() {
    companion object {
        /**
         * Holds an RpcType name string, for example "STAGING", rather than the enum itself.
         */
        const val ENV_KEY: String = "test_env"

        const val NODE_ID_KEY: String = "test_node_id"

        /**
         * Always written with the same value as NODE_ID_KEY. This copy is the one read back to
         * prefill the input field.
         */
        const val NODE_SAVE_ID_KEY: String = "test_node_save_id"

        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.activity_test_old
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        val string = StringBuilder()
        string.append("连接环境     : ${CloudEnvironment.env} ").append("\n\n")
        string.append("Milink 渠道 : " + if (MilinkChannel.isTest()) "测试" else "正式").append("\n\n")
        string.append("用户id          : " + MilinkAccount.getInstance().getUserId()).append("\n\n")
        string.append("版本号         : " + AppConfig.versionName)
        mBinding.envInfoTv.text = string.toString()

        // Writes the active environment back into ENV_KEY before selecting its button. STAGING
        // maps to the rb_env_test button. Any other RpcType leaves storage untouched and no button
        // checked.
        when (CloudEnvironment.env) {
            RpcType.ONLINE -> {
                PMMKV.getInstance().getMmkv()?.encode(ENV_KEY, RpcType.ONLINE.name)
                mBinding.envRadioGroup.check(mBinding.rbEnvOnline.id)
            }
            RpcType.PREVIEW -> {
                PMMKV.getInstance().getMmkv()?.encode(ENV_KEY, RpcType.PREVIEW.name)
                mBinding.envRadioGroup.check(mBinding.rbEnvPreview.id)
            }
            RpcType.STAGING -> {
                PMMKV.getInstance().getMmkv()?.encode(ENV_KEY, RpcType.STAGING.name)
                mBinding.envRadioGroup.check(mBinding.rbEnvTest.id)
            }
            else -> {
            }
        }

        val nodeId = PMMKV.getInstance().getMmkv()?.decodeString(NODE_SAVE_ID_KEY, "")
        // The empty default means nothing was saved, and in that case the field keeps its layout
        // text.
        if (nodeId != "") {
            mBinding.nodeIdEt.setText(nodeId)
        }
    }

    override fun bindListener(savedInstanceState: Bundle?) {
        mBinding.settingsCloseTv.singleClick {
            finish()
        }

        // Every change of selection persists the choice, flushes it and shows the restart dialog.
        // An id matching none of the three buttons still shows the dialog without writing
        // anything.
        mBinding.envRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_env_online -> {
                    PMMKV.getInstance().getMmkv()?.encode(ENV_KEY, RpcType.ONLINE.name)
                }
                R.id.rb_env_preview -> {
                    PMMKV.getInstance().getMmkv()?.encode(ENV_KEY, RpcType.PREVIEW.name)
                }
                R.id.rb_env_test -> {
                    PMMKV.getInstance().getMmkv()?.encode(ENV_KEY, RpcType.STAGING.name)
                }
                else -> {
                }
            }

            // Flushes MMKV so the write is on disk before the confirm button kills the process.
            PMMKV.getInstance().getMmkv()?.sync()

            var dialog = RealNameDialogFragment()
            dialog.setTitle("提示")
            dialog.setMessage("切换环境完成，请重启app生效")
            dialog.setConfirmText("确认")
            // With cancel hidden, confirming, and so restarting, is the dialog's only action.
            dialog.setShowCancel(false)
            dialog.setContentGravity(Gravity.CENTER)
            // Close everything and kill the process so the new setting is read on next launch
            dialog.setOnConfirmClickListener {
                finishAllActivities()
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
            dialog.showDialog(supportFragmentManager)
        }

        mBinding.saveNodeIdBtn.setOnClickListener {
            // Only a zero-length entry is rejected, so whitespace-only input is saved as is.
            if (TextUtils.isEmpty(mBinding.nodeIdEt.text.toString())) {
                ToastUtils.showShort("调度节点ID不能为空，请重新输入！")
                return@setOnClickListener
            }
            PMMKV.getInstance().getMmkv()?.encode(NODE_ID_KEY, mBinding.nodeIdEt.text.toString())
            PMMKV.getInstance().getMmkv()?.encode(NODE_SAVE_ID_KEY, mBinding.nodeIdEt.text.toString())

            var dialog = RealNameDialogFragment()
            dialog.setTitle("提示")
            dialog.setMessage("Node ID设置成功，请重启app生效")
            dialog.setConfirmText("确认")
            dialog.setShowCancel(false)
            dialog.setContentGravity(Gravity.CENTER)
            // Uses the same teardown sequence as the environment switch.
            dialog.setOnConfirmClickListener {
                finishAllActivities()
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
            dialog.showDialog(supportFragmentManager)
        }
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getRunningActivities(): MutableList<Activity> {
        val activities: MutableList<Activity> = mutableListOf()
        try {
            // ActivityThread keeps a record for every live activity in its mActivities map
            val activityThreadClass: Class<*> = Class.forName("android.app.ActivityThread")
            val activityThread: Any =
                activityThreadClass.getDeclaredMethod("currentActivityThread")
                    .apply { isAccessible = true }
                    .invoke(null)

            val mActivities: Map<Any, Any> = activityThreadClass.getDeclaredField("mActivities")
                .apply { isAccessible = true }
                .get(activityThread) as Map<Any, Any>

            // Each map value is an activity record, and its "activity" field holds the actual
            // Activity instance.
            for ((_, activityRecord) in mActivities) {
                val activityRecordClass: Class<*> = activityRecord.javaClass
                val activityField: Field = activityRecordClass.getDeclaredField("activity")
                activityField.isAccessible = true
                activities.add(activityField.get(activityRecord) as Activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return activities
    }

    /**
     * Also finishes this activity. The process kill that follows in both dialogs ends anything
     * left running.
     */
    fun finishAllActivities() {
        val activities: MutableList<Activity> = getRunningActivities()
        for (activity: Activity in activities) {
            activity.finish()
        }
    }
}
