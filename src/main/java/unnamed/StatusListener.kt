/*
 * Callback contract for status events such as codes, queueing, game loading, speed tests and user
 * state. Each method takes a status value or code, and most other parameters have defaults so
 * callers pass only what an event carries.
 */
package unnamed

import com.cloud.core.bean.CustomData
import com.cloud.core.bean.GameStartBean
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.bean.UserInfoBean
import com.cloud.core.interfaces.LoadGameStatus
import com.cloud.core.interfaces.QueueStatus
import com.cloud.core.interfaces.SpeedStatus
import com.cloud.core.interfaces.UserStatus

/**
 * Implementations cannot redeclare these default values; overrides inherit the defaults declared
 * here.
 */
interface StatusListener {

    /**
     * 状态码回调
     */
    fun onCode(code: Int)

    /**
     * 回调排队状态
     * @param status 状态
     */
    fun onQueueStatus(
        status: QueueStatus,
        code: Int = 0,
        message: String? = null,
        queueResourceBean: QueueResourceBean? = null
    )

    /**
     * 游戏加载状态
     * @param status 状态码等
     */
    fun onLoadGameStatus(
        status: LoadGameStatus,
        gameStartBean: GameStartBean? = null,
        customData: CustomData? = null,
        code:Int?= null,
        msg:String? = null
    )

    /**
     * 带宽
     * @param bandwidth 带宽
     */
    @Deprecated("蔚领sdk5.2.0版本后不再进行带宽测速")
    fun onBandWidthStatus(bandwidth: Double = 0.0)

    /**
     * 测速
     * @param statusCode 状态码等
     */
    fun onSpeedTestStatus(
        statusCode: SpeedStatus,
        errorCode: Int = 0,
        message: String? = null,
        nodeList: List<NodeResultItem>?= null,
        selectNode: NodeResultItem? = null
    )

    /**
     * 用户状态相关
     * @param statusCode 状态码
     * @param message 错误消息
     */
    fun onUserStatus(statusCode: UserStatus, code: Int = 0, message: String? = null, userInfoBean: UserInfoBean? = null)
}
