package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.cloud.mobilecloud.databinding.DialogDebugSdkBinding
import com.welbenia.common.manager.MilinkAccount

/**
 * Debug panel of the game menu, opened by tapping the VIP avatar twenty times. It shows the app
 * version, the server environment, the signed-in account and the screen level.
 */
class DebugHelper : BaseFoldDialogFragment() {

    companion object {
        fun newInstance(): DebugHelper = DebugHelper()
    }

    private lateinit var binding: DialogDebugSdkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDebugSdkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvVersion.text = AppUtils.getAppVersionName()
        binding.tvCurrentEnv.text = CloudEnvironment.env.toString()
        binding.tvUserId.text = MilinkAccount.getInstance()?.uuid?.toString().orEmpty()
        binding.tvDeviceLevel.text = DensityManager.getScreenLevel().toString()
    }
}
