/*
 * Post-processes a fetched connection address before handing it on. When TCP fallback is on,
 * failure counters on the shared fetcher state grow across calls and, past a limit, switch the
 * connection type to TCP. It then copies the line type into the ISP report entity and the
 * connection type into the game parameters, and invokes the wrapped callback with the same result.
 */
package com.obrevo.protocol.impl

import android.text.TextUtils
import com.obrevo.entities.ConnectInfoEntity
import com.obrevo.protocol.GetConnectIpProtocol.Step
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.network.NetworkFactory
import com.obrevo.utils.prototol.WLCGProtocolService
import com.eldanex.bridge.entity.ConnectTypeEnum
import unnamed.ConnectIpFetcher
import unnamed.GameLifecycleListener2
import unnamed.GameParamImpl
import unnamed.GameParamProtocol
import com.obrevo.protocol.impl.ReportToPaasImpl

/**
 * 解析获取连接 ip 的结果，并做进一步处理
 */
class ConnectIpResultHandler(
    private val state: ConnectIpFetcher,
    private val step: Step,
    private val callback: (ConnectInfoEntity) -> Unit
) :
    (ConnectInfoEntity) -> Unit {
    override fun invoke(result: ConnectInfoEntity) {
        if (state.openTcp) {
            if (state.singleLine) {
                // Only retries and reconnects count, and only while the network is up, so failures
                // while offline never push toward TCP.
                if ((step == Step.FIRST_CONNECT_FAIL_TO_RETRY ||
                            step == Step.RECONNECT) &&
                    NetworkFactory.getInstance()
                        .isNetworkConnected
                ) {
                    state.sortIndex++
                    if (state.sortIndex >= state.singleLineTcpThreshold) {
                        WLLog.d(
                            state.tag,
                            "single line mode connectfail count " + state.sortIndex + " over max fail count, switch to tcp"
                        )
                        // This changes state.connectInfo, not result, and the game param
                        // below takes its type from result.
                        state.connectInfo.connectTypeEnum = ConnectTypeEnum.TCP
                    }
                }
            } else {
                // A change counts only when a previous IP exists and differs, so the first result
                // and repeats of one IP add nothing.
                if (!TextUtils.isEmpty(state.lastMessage)
                    && !TextUtils.equals(state.lastMessage, result.ip)
                ) {
                    state.attemptCount++
                }
                state.lastMessage = result.ip
                // Example: with three lines, the third IP change brings attemptCount to 3 and
                // marks this result TCP.
                if (state.attemptCount >= state.lineList.size) {
                    WLLog.d(
                        state.tag,
                        "multi line mode change ip count " + state.attemptCount + " over ip list size, switch to tcp"
                    )
                    result.connectTypeEnum = ConnectTypeEnum.TCP
                }
            }
        }

        // 设置线路类型
        val gameHelpProtocol =
            WLCGProtocolService.getService(
                GameLifecycleListener2::class.java
            )
        if (gameHelpProtocol != null) {
            val ispEntity =
                (gameHelpProtocol as ReportToPaasImpl).ispEntity
            ispEntity?.selectType = result.lineType
        }
        val gameParamService =
            WLCGProtocolService.getService(
                GameParamProtocol::class.java
            )
        if (gameParamService != null) {
            // Read after the block above, so a multi-line switch to TCP reaches the game
            // parameters.
            val connectTypeEnum = result.connectTypeEnum
            val param =
                (gameParamService as GameParamImpl).gameParam
            if (param != null) {
                param.setConnectTypeEnum(connectTypeEnum)
            }
        }
        // Runs even when either service is absent.
        callback.invoke(result)
    }
}
