/*
 * Builds the list of candidate server lines for a game connection and hands them out one at a time
 * as connection info. loadLines must run first. It resets the session state, reads the server IP,
 * port, token and connect type from the start parameters, expands the IP into lines, orders them
 * by the first shared ping result and reads the tenant TCP settings. getConnectEntity and
 * selectNextLine write the chosen line into the shared connectInfo, pass it to a
 * ConnectIpResultHandler and record it in lastLine, which later steps use to retry that line or
 * move past it. requestIsp separately sends a signed ISP query whose answer goes to
 * IspQueryCallback.
 */
package unnamed

import android.text.TextUtils
import com.obrevo.entities.ConnectInfoEntity
import com.obrevo.entities.ISPEntity
import com.obrevo.entities.LineEntity
import com.obrevo.entities.LocalStartGameData
import com.obrevo.entities.WLCGSDKGameParam
import com.obrevo.http.HttpRequestFactory
import com.obrevo.measurenetwork.entity.ServerLineResult
import com.obrevo.protocol.GetConnectIpProtocol
import com.obrevo.protocol.impl.ConnectIpResultHandler
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.WLCGSignUtils
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.network.NetworkFactory
import com.obrevo.utils.prototol.WLCGProtocolService
import com.eldanex.bridge.entity.ConnectTypeEnum
import com.eldanex.bridge.listener.WLCGListener
import exception.ConnectParamException
import org.json.JSONException
import org.json.JSONObject

class ConnectIpFetcher : GetConnectIpProtocol {
    /* ================= 字段 ================= */

    var lastLine: LineEntity? = null
    /**
     * Created by loadLines with an empty IP and reused for every selection, which overwrites ip
     * and lineType in place; reading it before loadLines has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectInfo: ConnectInfoEntity
    /**
     * Reset to false by loadLines, then taken from the tenant config's openTCP when that config is
     * available.
     */
    var openTcp = false
    var singleLine = false
    var sortIndex: Int = 0
    var attemptCount: Int = 0
    var lastMessage: String = ""
    val tag = WLCGTAGUtils.buildLogTAG("GetConnectIpImpl")
    /**
     * When set, START_GAME prefers the first line whose type equals this type; selectNextLine does
     * so only while ispSelected is also true.
     */
    var ispInfo: ISPEntity?= null
    var ispSelected = false
    // 线路列表
    val lineList = mutableListOf<LineEntity>()

    // 单线 TCP 阈值，默认值2
    var singleLineTcpThreshold = 2

    /**
     * Both sources must give a non-empty IP and token, a positive port and a connect type, else
     * ConnectParamException is thrown; a missing JSON key reads as "" or 0 and so is rejected too,
     * and malformed otherParams throws JSONException from the JSONObject constructor.
     */
    @Throws(ConnectParamException::class, JSONException::class)
    fun loadLines(startGameParam: WLCGSDKGameParam, wlcgListener: WLCGListener) {
        // Clears the selection and counters of a previous session so a new load starts from the
        // top of the freshly ordered list.
        lineList.clear()
        lastLine = null
        singleLine = false
        sortIndex = 0
        attemptCount = 0
        lastMessage = ""
        openTcp = false
        val gsIp: String?
        val gsPort: Int
        val gsmToken: String?
        val connectTypeEnum: ConnectTypeEnum?
        if (startGameParam is LocalStartGameData) {
            gsIp = startGameParam.gsIp
            gsPort = startGameParam.gsPort
            gsmToken = startGameParam.gsmToken
            connectTypeEnum = startGameParam.connectTypeEnum
        } else {
            val otherParams = startGameParam.otherParams
            val jsonObject = JSONObject(otherParams)
            gsIp = jsonObject.optString("gsIp")
            gsPort = jsonObject.optInt("tcpPort")
            gsmToken = jsonObject.optString("m")
            connectTypeEnum = startGameParam.connectTypeEnum
        }
        if (TextUtils.isEmpty(gsIp)
            || gsPort <= 0
            || TextUtils.isEmpty(gsmToken)
            || TextUtils.isEmpty(gsmToken)
            || connectTypeEnum == null
        ) {
            throw ConnectParamException(gsIp,gsPort,gsmToken,connectTypeEnum)
        }

        // ip 稍后按选中的线路填充
        connectInfo = ConnectInfoEntity("", gsPort, gsmToken!!, connectTypeEnum)
        // 这里说明:gsIp，支持多ip，单ip统一使用jsonArray
        if(gsIp != null){
            // A JSON array is parsed into LineEntity objects, each keeping its own type; a plain
            // string becomes one line with an empty type.
            if(GsonUtils.isJsonArray(gsIp)){
                val ipArray = GsonUtils.parseArray(gsIp, LineEntity::class.java)
                val multiIp = ipArray.size > 1
                WLLog.e("TAG", "${if (!multiIp) "single" else "multi"} ip mode")
                lineList.addAll(ipArray)
            }else{
                // 单线路流程,则GsIp是单个的
                WLLog.e("TAG", "single ip mock to ip array")
                val entity = LineEntity()
                entity.lineIp = gsIp
                entity.type = ""
                lineList.add(entity)
            }
        }
        WLLog.debug_d(tag,"cgIpList preSort:${GsonUtils.toJSONString(lineList)}")
        // gsIp is already known to be non-empty here, so an empty list can only come from an empty
        // JSON array.
        if (lineList.isEmpty()) {
            throw IllegalArgumentException("ip list $gsIp is empty")
        }
        val entity = SharedStateHolder.sharedState
        // Only the first ping result decides the order; the list is sorted in place before any
        // line is handed out, so lineList[0] becomes the default line.
        entity.pingResults?.let {
            WLLog.d(tag,"pingresultList:${GsonUtils.toJSONString(it)}")
            val serverLineResult: ServerLineResult? = it[0]
            if(serverLineResult!=null){
                lineList.sortWith(LineTypeComparator(serverLineResult))
            }
        }

        val typeList = mutableListOf<String?>()
        val iterator = lineList.iterator()
        while (iterator.hasNext()) {
            val ipItem = iterator.next()
            // Spaces are stripped after sorting, so the comparator saw the raw IPs while every
            // later connection uses the cleaned ones.
            ipItem.lineIp = ipItem.lineIp.replace(" ", "")
            typeList.add(ipItem.type)
        }
        // Reports the ordered line types to the listener as a JSON array; a single plain IP, for
        // example, yields [""].
        wlcgListener.startGameInfo(6122,GsonUtils.toJSONString(typeList))
        singleLine = lineList.size == 1
        // 读取租户配置（失败不影响基础 IP 获取）
        WLCGProtocolService.getService(GetTenantConfigProtocol::class.java)?.let {
            val tenantConfig = (it as TenantConfigFetcher).tenantConfig
            tenantConfig?.let {
                openTcp = it.openTCP
                singleLineTcpThreshold = it.singleLineTcpThreshold
            }
        }
        WLLog.debug_d(tag,"cgIpList endSort:${GsonUtils.toJSONString(lineList)}")
    }

    /**
     * START_GAME picks the ISP-matching line or else the first line. A first-connect retry or a
     * decoder change resends lastLine, or the first line if none was chosen yet. RECONNECT and
     * every other step go through selectNextLine.
     */
    override fun getConnectEntity(step: GetConnectIpProtocol.Step, callback: (ConnectInfoEntity) -> Unit) {
        WLLog.debug_d(tag,"getConnectEntity openTCP${openTcp} ${singleLineTcpThreshold} step:${step} ${GsonUtils.toJSONString(ispInfo)}")
        val resultHandler = ConnectIpResultHandler(this, step, callback)

        when (step) {
            GetConnectIpProtocol.Step.START_GAME -> {
                val targetLine = when {
                    ispInfo != null -> lineList.firstOrNull { it.type == ispInfo!!.type }
                    else -> null
                } ?: lineList[0]
                connectInfo.ip = targetLine.lineIp
                connectInfo.lineType = targetLine.type.orEmpty()
                resultHandler.invoke(connectInfo)
                // lastLine is assigned only after the handler has been called; later retry and
                // reconnect steps start from it.
                lastLine = targetLine
            }

            // 视频解码变化或者重试的，就把最后一个线路没变化就行。
            GetConnectIpProtocol.Step.FIRST_CONNECT_FAIL_TO_RETRY,
            GetConnectIpProtocol.Step.VIDEO_DECODER_CHANGE-> {
                val last = lastLine ?: lineList[0]
                connectInfo.ip = last.lineIp
                connectInfo.lineType = last.type.orEmpty()
                resultHandler.invoke(connectInfo)
            }
            GetConnectIpProtocol.Step.RECONNECT-> {
                selectNextLine(resultHandler)
            }
            // 其余的步骤兜底行为：拿下一条
            else -> selectNextLine(resultHandler)
        }

    }

    /**
     * Precedence runs as follows. With ispInfo set and ispSelected true, the ISP-matching line
     * wins, then lastLine, then the first line. Otherwise, while the network is connected, it
     * rotates to the line after lastLine. When offline it keeps lastLine. lineList must be
     * non-empty, as loadLines ensures, or coerceIn throws.
     */
    fun selectNextLine(resultHandler: ConnectIpResultHandler) {
        val targetLine = when {
            // 1. 优先处理：ISP存在且已被选中的逻辑
            ispInfo != null && ispSelected -> {
                lineList.firstOrNull { it.type == ispInfo!!.type } ?: lastLine ?: lineList[0]
            }

            // 2. 其次处理：网络是否连接
            NetworkFactory.getInstance().isNetworkConnected -> {
                // 上一条线路的索引限制在列表范围内后取下一条
                val nextIndex = lineList.indexOf(lastLine).coerceIn(0, lineList.size - 1) + 1

                // 越界时回到第一条线路
                val finalIndex = if (nextIndex < lineList.size) nextIndex else 0

                // Take three lines. lastLine at index 2 gives 3, which wraps to 0. A null lastLine
                // gives indexOf -1, clamped to 0, so the first rotation picks index 1. With one
                // line the result is always 0.
                lineList[finalIndex]
            }

            // 3. 默认兜底处理
            else -> {
                lastLine ?: lineList[0]
            }
        }
        connectInfo.ip = targetLine.lineIp
        connectInfo.lineType = targetLine.type.orEmpty()
        resultHandler.invoke(connectInfo)
        lastLine = targetLine
    }

    /**
     * Returns silently when no tenant-config service is registered or hostUrl is empty. Reports
     * error -1 to IspQueryCallback when no game-param service exists. Otherwise it posts the
     * signed form to hostUrl plus GET_ISP, and IspResponseHandler receives the response.
     */
    fun requestIsp(reason: String) {
        WLLog.debug_d(tag,"$reason to requestIsp...")
        val configFetcher = WLCGProtocolService.getService(GetTenantConfigProtocol::class.java)
        if(configFetcher == null){
            return
        }
        val requestCallback = IspQueryCallback(this)
        val service = WLCGProtocolService.getService(GameParamProtocol::class.java)
        if(service == null){
            requestCallback.error(-1,"getNodeListForServer：not registed StartGameParamProtocol")
            return
        }else{
            val startGameParam = (service as GameParamImpl).gameParam
            val paramMap = HashMap<String, String>()
            paramMap["tenantKey"] = startGameParam.tenantKey
            paramMap["signMethod"] = "md5"
            // Joins the game's uuId with the current milliseconds; uuId "u1" at 1000 ms gives
            // "u11000".
            paramMap["requestId"] = startGameParam.uuId + System.currentTimeMillis()
            try {
                val requestTime = System.currentTimeMillis().toString()
                val firstSign = WLCGSignUtils.encryptByAES(
                    requestTime,
                    startGameParam.tenantKey,
                    16,
                    10
                )
                paramMap["requestTime"] = requestTime
                paramMap["firstSign"] = firstSign
                // The sign is computed last, over a map that already holds requestTime and
                // firstSign. If anything in the try throws, the trace is printed and the request
                // is still sent with whichever keys were set.
                paramMap["sign"] = WLCGSignUtils.signRequest(paramMap, startGameParam.secret, "md5")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val hostUrl = startGameParam.hostUrl
            if (TextUtils.isEmpty(hostUrl)) {
                WLLog.e(TenantConfigFetcher.TAG, "getOperators failed: hostUrl is empty")
                return
            }
            HttpRequestFactory.get1SecTimeoutHttpRequest()
                .postParams(hostUrl+WLCGSDKUrlConstant.GET_ISP,paramMap,IspResponseHandler(requestCallback))
        }

    }

}
