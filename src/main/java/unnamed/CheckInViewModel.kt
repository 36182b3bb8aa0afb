/*
 * Holds the check-in status API response in a private UnPeekLiveData that callers reach only
 * through getCheckInStatus.
 */
package unnamed

import androidx.lifecycle.UnPeekLiveData

import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.CheckInStatus

class CheckInViewModel : BaseViewModel() {

    private val checkInStatus = UnPeekLiveData<ApiResponse<CheckInStatus>>()

    fun getCheckInStatus(): UnPeekLiveData<ApiResponse<CheckInStatus>> {
        return checkInStatus
    }
}
