/*
 * Debug screen that shows the current cloud environment, Milink channel, user id and app version.
 * It lets a tester choose an RPC environment and enter a schedule node id, and it saves both in
 * the PMMKV store under the companion keys. initData writes the active environment into
 * KEY_MMKV_ENV and checks the matching radio button. When a change listener is registered on the
 * group, that check also runs it and its sync(). A node id saved earlier is loaded back into the
 * input field.
 */
package com.cloud.mobilecloud.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ActivityTestBinding
import com.welbenia.common.RpcType
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseActivity
import com.welbenia.common.utils.singleClick
import java.io.File
import unnamed.BaseApplication
import unnamed.CloudEnvironment
import unnamed.AppConfig

class TestActivity : BaseActivity<ActivityTestBinding>() {

    override fun initListener(savedInstanceState: Bundle?) {
        binding.settingsCloseTv.singleClick { finish() }

        // Each known option stores its RpcType name under KEY_MMKV_ENV. sync() is then called on the
        // same store for any checked id, including ones that match no branch.
        binding.rgEnv.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.rb_env_test -> {
                    PMMKV.instance.mmkv?.encode(KEY_MMKV_ENV, RpcType.STAGING.name)
                }
                R.id.rb_env_online -> {
                    PMMKV.instance.mmkv?.encode(KEY_MMKV_ENV, RpcType.ONLINE.name)
                }
                R.id.rb_env_preview -> {
                    PMMKV.instance.mmkv?.encode(KEY_MMKV_ENV, RpcType.PREVIEW.name)
                }
            }

            PMMKV.instance.mmkv?.sync()
        }

        binding.btnSchedule.setOnClickListener {
            // isEmpty rejects only zero-length text, so input made only of spaces passes this
            // check and is saved.
            if (TextUtils.isEmpty(binding.etSchedule.text.toString())) {
                ToastUtils.showShort("调度节点ID不能为空，请重新输入！")
                return@setOnClickListener
            }
            PMMKV.instance.apply {
                // The same text goes under both keys, but in this class initData reads back only
                // KEY_MMKV_NODE_SAVE_ID.
                mmkv?.encode(KEY_MMKV_NODE_ID, binding.etSchedule.text.toString())
                mmkv?.encode(KEY_MMKV_NODE_SAVE_ID, binding.etSchedule.text.toString())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val content = StringBuilder()
        val env = CloudEnvironment.instance
        // The channel label depends only on whether the .env file exists: if it exists, the first
        // label is shown, otherwise the second.
        content.append("连接环境     : ${env.env} ").append("\n\n")
            .append("Milink 渠道 : ${if (hasEnvFile()) "测试" else "正式"}").append("\n\n")
            .append("用户id          : ${MilinkAccount.instance.uuid}").append("\n\n")
            .append("版本号         : ${AppConfig.versionName}")
        binding.tvContent.text = content.toString()

        // Any environment other than these three leaves both KEY_MMKV_ENV and the radio selection
        // unchanged.
        when(env.env) {
            RpcType.STAGING -> {
                PMMKV.instance.mmkv?.encode(KEY_MMKV_ENV, RpcType.STAGING.name)
                binding.rgEnv.check(binding.rbEnvTest.id)
            }
            RpcType.ONLINE -> {
                PMMKV.instance.mmkv?.encode(KEY_MMKV_ENV, RpcType.ONLINE.name)
                binding.rgEnv.check(binding.rbEnvOnline.id)
            }
            RpcType.PREVIEW -> {
                PMMKV.instance.mmkv?.encode(KEY_MMKV_ENV, RpcType.PREVIEW.name)
                binding.rgEnv.check(binding.rbEnvPreview.id)
            }
            else -> {}
        }

        val nodeId = PMMKV.instance.mmkv?.decodeString(KEY_MMKV_NODE_SAVE_ID, "")
        // An empty stored value, or the empty default when the key is missing, leaves the input
        // field untouched.
        if (nodeId != "") {
            binding.etSchedule.setText(nodeId)
        }
    }

    fun hasEnvFile():Boolean {
        // The file is looked up in the app-specific external files directory, and only its
        // existence is checked, never its contents.
        val envFile = File(BaseApplication.instance.getExternalFilesDir(null), ".env")
        return envFile.exists()
    }

    companion object {
        /**
         * The listeners and initData both use these keys, so renaming one means values saved under
         * the old name are no longer read.
         */
        private const val KEY_MMKV_ENV = "test_env"
        private const val KEY_MMKV_NODE_ID = "test_node_id"
        private const val KEY_MMKV_NODE_SAVE_ID = "test_node_save_id"
    }
}
