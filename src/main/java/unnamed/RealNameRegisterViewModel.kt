package unnamed

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.RealNameVerifyResultInfo

/**
 * View model of the real-name registration: requestRegisterResult submits the form, scheduleVerify
 * asks for the user's verification state and posts it here.
 */
class RealNameRegisterViewModel : BaseViewModel() {
    val realNameVerifyResult = MutableLiveData<ApiResponse<RealNameVerifyResultInfo>>()
}
