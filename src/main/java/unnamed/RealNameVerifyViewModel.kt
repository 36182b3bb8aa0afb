/*
 * ViewModel that holds one MutableLiveData slot for the RealNameVerifyResultInfo API response, for
 * callers to post into and observe.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.RealNameVerifyResultInfo

class RealNameVerifyViewModel : BaseViewModel() {
    val realNameVerifyResult = MutableLiveData<ApiResponse<RealNameVerifyResultInfo>>()
}
