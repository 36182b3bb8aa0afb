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

    val gameStatus = MutableLiveData(-1) //游戏状态

    val progress = MutableLiveData<Int>(0) //下载进度

    val pinned = MutableLiveData<Boolean>(false) //固定

    val downloadEnabled = MutableLiveData(false) //下载状态

    /**
     * Stored as an ordinal, so reordering GameDisplay changes what saved values mean.
     */
    var displayMode = GameDisplay.SUPER_HD.ordinal //画质模式

    var isPaused = false //暂停

    var isMuted = false //关闭

    var isRunning = false //游戏已启动

    /**
     * Net-info overlay switch. Null until the menu first sets it; readers pick their own default.
     */
    val netViewLiveData = ExternalLiveData<Boolean>()

    /**
     * 1 while the game reports it is running, 0 otherwise (from the game's "gameState" message).
     */
    val runningStatusLiveData = ExternalLiveData<Int>()

    /** True when the game's input method is in Chinese mode. */
    private val chineseInput = ExternalLiveData<Boolean>()

    /** Super-resolution state reported by the running page; 0 means off. */
    private val superResolutionState = ExternalLiveData<Int>()

    /** Emits when the floating-window setting of the menu must be refreshed. */
    val floatingWindowLiveData = ExternalLiveData<Boolean>()

    /** Set once the stream is torn down; input is no longer sent to the game after that. */
    private var released = false

    /** Set while the soft keyboard for game text input is up. */
    private var keyboardShowing = false

    /** Once set, billing results are no longer passed on until reset(). */
    private var billingStopped = false

    fun getNetInfoVisible(): ExternalLiveData<Boolean> = netViewLiveData

    fun getGameRunningState(): ExternalLiveData<Int> = runningStatusLiveData

    fun getChineseInput(): ExternalLiveData<Boolean> = chineseInput

    fun getSuperResolutionState(): ExternalLiveData<Int> = superResolutionState

    fun getBillingLiveData(): ExternalLiveData<ApiResponse<GameBilling?>> = billing

    fun isReleased(): Boolean = released

    fun setReleased(value: Boolean) {
        released = value
    }

    fun isKeyboardShowing(): Boolean = keyboardShowing

    fun setKeyboardShowing(value: Boolean) {
        keyboardShowing = value
    }

    /**
     * Keys, touches and trackball go to the game only after the stream has started and until it
     * is released.
     */
    fun isInputEnabled(): Boolean = isRunning && !released

    fun stopBillingPolling() {
        billingStopped = true
    }

    /**
     * Back to the state of a fresh game page: not running, not released, billing passed on again.
     */
    fun reset() {
        isRunning = false
        isPaused = false
        released = false
        keyboardShowing = false
        billingStopped = false
    }

    fun exitGame() {
        ZennoRioClient.exitGame()
    }

    fun updateBilling(responseResult: ApiResponse<GameBilling?>) {
        if (billingStopped) {
            return
        }
        // postValue allows calls from any thread. Rapid posts may coalesce, so observers see only
        // the latest response.
        billing.postValue(responseResult)
    }

    companion object
}
