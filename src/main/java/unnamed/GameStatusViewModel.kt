package unnamed

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.GameBilling
import com.cloud.core.bean.GameDisplay
import com.zennorio.xianjian.mi.bean.GameNetInfo

class GameStatusViewModel : BaseViewModel() {

    val loading = MutableLiveData(false)
    val message = MutableLiveData<String>()
    val billing = ExternalLiveData<ApiResponse<GameBilling?>>()

    private var pageIndex = 1

    val netInfo = ExternalLiveData<GameNetInfo>()

    val gameStatus = ExternalLiveData(-1) //游戏状态

    val progress = ExternalLiveData<Int>(0) //下载进度

    val pinned = ExternalLiveData<Boolean>(false) //固定

    val downloadEnabled = ExternalLiveData(false) //下载状态

    /**
     * Stored as an ordinal, so reordering GameDisplay changes what saved values mean.
     */
    var displayMode = GameDisplay.SUPER_HD.ordinal //画质模式

    var isPaused = false //暂停

    var isMuted = false //关闭

    var isRunning = false //游戏已启动

    fun exitGame() {
        ZennoRioClient.instance.exitGame()
    }

    fun updateBilling(responseResult: ApiResponse<GameBilling?>) {
        // postValue allows calls from any thread. Rapid posts may coalesce, so observers see only
        // the latest response.
        billing.postValue(responseResult)
    }

    companion object
}
