/*
 * Builds JSON command envelopes that toggle or transfer capabilities and joystick slots between
 * players, then hands them to GameConfigManager3 through handleMethod with executeCmd. Every
 * method except permitRequest first reads the local player from WLCGStartService and returns
 * silently if it is null. When it is present, the method writes that player's account-id and
 * player-id under "request-user", adds a target section, logs the arg, and sends it. The arg
 * object is serialized to a string before it is stored under "arg", so the outer JSON carries it
 * as an escaped string. No state is kept between calls apart from the log tag, so the calls can be
 * made in any order.
 */
package com.obrevo.game.wlcg

import androidx.annotation.Keep
import com.obrevo.entities.PlayerInfo
import com.obrevo.entities.UltraConnectCMD
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity.GenericMethodEnum
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import org.json.JSONObject
import unnamed.GameConfigManager3

/**
 * 超神控制权限
 *
 */
@Keep
object UltraConnectApi {
    /**
     * Both nested objects share this one tag, so every Owner and Guest log line appears under the
     * same label.
     */
    private val TAG = WLCGTAGUtils.buildLogTAG("CapabilityGamepadRequest")

    /**
     * Marks Int parameters as capability codes. No values are declared here, so any Int compiles
     * and is sent unchanged. BINARY retention keeps the annotation in class files but hides it
     * from runtime reflection.
     */
    @Keep
    @Retention(AnnotationRetention.BINARY)
    annotation class CapabilityType

    /**
     * permitRequest maps the values 1 to 4 to commands. Any other value makes it return without
     * sending anything.
     */
    @Keep
    @Retention(AnnotationRetention.BINARY)
    annotation class PermitType

    /**
     * Owner commands name the target player explicitly, while the local player is still reported
     * as the requester.
     */
    @Keep
    object Owner {

        /**
         * 开关指定成员能力
         */
        fun controlCapability(
            player: PlayerInfo,
            @CapabilityType capabilityType: Int,
            enable: Int) {
            // The local player is fetched fresh on each call. If it is null, nothing is logged or
            // sent, and the caller gets no indication of that.
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            // The resulting arg has this shape:
            // {"request-user":{account-id,player-id},"request-capability":{account-id,player-id,enable,capability}}.
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            val requestCapability = JSONObject()
            requestCapability.put("account-id", player.accountId)
            requestCapability.put("player-id", player.playerId)
            requestCapability.put("enable", enable)
            // Neither enable nor capability is checked against a range here. Both go out exactly
            // as passed.
            requestCapability.put("capability", capabilityType)
            arg.put("request-capability", requestCapability)
            WLLog.d(TAG, "Owner.controlCapability:$arg")

            val jsonObject = JSONObject()
            jsonObject.put("cmd", UltraConnectCMD.Owner.SET_CAPABILITY.callCmd)
            // Because arg goes in as a string, a receiver must parse "arg" a second time to reach
            // the nested objects.
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }

        /**
         * 开关指定成员某个手柄
         * @param enable 0,关闭;1,开启;
         */
        fun controlJoystick(
            player: PlayerInfo,
            joystickIndex: Int,
            enable: Int) {
            // This is the same guard as in controlCapability: with no local player, the call does
            // nothing.
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            val requestJoystick = JSONObject()
            requestJoystick.put("account-id", player.accountId)
            requestJoystick.put("player-id", player.playerId)
            requestJoystick.put("enable", enable)

            // The index sits inside a nested "joystick" object rather than directly in
            // request-joystick. An index of 2 becomes "joystick":{"index":2}.
            val joystick = JSONObject()
            joystick.put("index", joystickIndex)
            requestJoystick.put("joystick", joystick)
            arg.put("request-joystick", requestJoystick)
            // The log label says controlGamepad, so search logs for that text rather than for the
            // method name.
            WLLog.d(TAG, "Owner.controlGamepad:$arg")

            val jsonObject = JSONObject()
            jsonObject.put("cmd", UltraConnectCMD.Owner.SET_JOYSTICK.callCmd)
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }

        /**
         * 转移指定能力给指定成员
         */
        fun controlSwitchCapability(
            fromPlayer: PlayerInfo,
            toPlayer: PlayerInfo,
            @CapabilityType capabilityType: Int) {
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            // Only "from" carries the capability code. "to" holds just the receiving player's ids.
            val from = JSONObject()
            from.put("account-id", fromPlayer.accountId)
            from.put("player-id", fromPlayer.playerId)
            from.put("capability", capabilityType)
            arg.put("from", from)

            val to = JSONObject()
            to.put("account-id", toPlayer.accountId)
            to.put("player-id", toPlayer.playerId)
            arg.put("to", to)
            WLLog.d(TAG, "Owner.controlSwitchCapability:$arg")

            val jsonObject = JSONObject()
            jsonObject.put("cmd", UltraConnectCMD.Owner.SET_SWITCH_CAPABILITY.callCmd)
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }

        /**
         * 转移某个成员的某个手柄给另一个成员
         */
        fun controlSwitchJoystick(
            fromPlayer: PlayerInfo,
            toPlayer: PlayerInfo,
            fromJoystickIndex: Int,
            toJoystickIndex: Int) {
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            // Each side carries its own joystick index, so a slot can land at a different index.
            // For example, from index 0 on one player to index 1 on another.
            val from = JSONObject()
            from.put("account-id", fromPlayer.accountId)
            from.put("player-id", fromPlayer.playerId)
            val fromJoystick = JSONObject()
            fromJoystick.put("index", fromJoystickIndex)
            from.put("joystick", fromJoystick)
            arg.put("from", from)

            val to = JSONObject()
            to.put("account-id", toPlayer.accountId)
            to.put("player-id", toPlayer.playerId)
            val toJoystick = JSONObject()
            toJoystick.put("index", toJoystickIndex)
            to.put("joystick", toJoystick)
            arg.put("to", to)
            WLLog.d(TAG, "Owner.controlSwitchGamepad:$arg")

            val jsonObject = JSONObject()
            jsonObject.put("cmd", UltraConnectCMD.Owner.SET_SWITCH_JOYSTICK.callCmd)
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }

        /**
         * 超神回调，为收到对应的请求权限请调用此方法转发
         * @param permitType 权限类型
         * @param originalRequest 原生请求参数
         * @param permit 是否允许
         * @param reason 拒绝原因
         */
        fun permitRequest(
            @PermitType permitType: Int,
            originalRequest: String,
            permit: Boolean,
            reason: String) {
            // This method never reads the local player. It only wraps the decision: permit as a
            // boolean and reason as given, even when permit is true.
            val arg1 = JSONObject()
            val result = JSONObject()
            result.put("permit", permit)
            result.put("reason", reason)
            arg1.put("result", result)

            val jsonObject = JSONObject()
            // The permit type selects the reply command. For example, 3 selects
            // PERMIT_REQUEST_JOYSTICK, while 0 or 5 yields null and the method returns before
            // building anything further.
            val ultraConnectCmd = when (permitType) {
                1 -> UltraConnectCMD.Owner.PERMIT_REQUEST_CAPABILITY.callCmd
                2 -> UltraConnectCMD.Owner.PERMIT_REQUEST_SWITCH_CAPABILITY.callCmd
                3 -> UltraConnectCMD.Owner.PERMIT_REQUEST_JOYSTICK.callCmd
                4 -> UltraConnectCMD.Owner.PERMIT_REQUEST_SWITCH_JOYSTICK.callCmd
                else -> null
            }
            ultraConnectCmd ?: return
            jsonObject.put("cmd", ultraConnectCmd)
            // originalRequest is stored as-is as the "arg" string, without parsing or re-encoding.
            // It therefore has to be the request text exactly as it was received. The decision
            // travels separately as the string in "arg1".
            jsonObject.put("arg", originalRequest)
            jsonObject.put("arg1", arg1.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }
    }

    /**
     * Guest methods send requests rather than settings. The capability and joystick toggles always
     * target the local player itself.
     */
    @Keep
    object Guest {

        /**
         * 请求移动设备权限
         * @param capabilityType 类型
         */
        fun requestCapability(@CapabilityType capabilityType: Int,enable:Int) {
            // Same null guard as in the Owner methods: without a local player, no request is made.
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            val requestCapability = JSONObject()
            // The local player's ids appear twice, once as requester and once as target, so the
            // payload matches Owner.controlCapability's layout.
            requestCapability.put("account-id", playerInfo.accountId)
            requestCapability.put("player-id", playerInfo.playerId)
            requestCapability.put("enable", enable)
            requestCapability.put("capability", capabilityType)
            arg.put("request-capability", requestCapability)
            WLLog.d(TAG, "Guest.requestCapability:$arg")

            val jsonObject = JSONObject()
            // Only the command differs from the Owner version; the arg layout is identical.
            jsonObject.put("cmd", UltraConnectCMD.Guest.REQUEST_CAPABILITY.callCmd)
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }

        /**
         * 开关当前成员某个手柄
         * @param enable 0,关闭;1,开启;
         */
        fun requestJoystick(
            joystickIndex: Int,
            enable: Int) {
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            val requestJoystick = JSONObject()
            // The target is again the local player, so a guest can only request changes to its own
            // joystick slots through this method.
            requestJoystick.put("account-id", playerInfo.accountId)
            requestJoystick.put("player-id", playerInfo.playerId)
            requestJoystick.put("enable", enable)

            val joystick = JSONObject()
            joystick.put("index", joystickIndex)
            requestJoystick.put("joystick", joystick)
            arg.put("request-joystick", requestJoystick)
            // The log label says requestGamepad, which differs from the method name.
            WLLog.d(TAG, "Guest.requestGamepad:$arg")

            val jsonObject = JSONObject()
            jsonObject.put("cmd", UltraConnectCMD.Guest.REQUEST_JOYSTICK.callCmd)
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }


        /**
         * 替换能力请求
         * @param fromPlayer 移除
         * @param toPlayer 接收
         */
        fun requestSwitchCapability(
            fromPlayer: PlayerInfo,
            toPlayer: PlayerInfo,
            @CapabilityType capabilityType: Int) {
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            // Here the from and to players are arbitrary, and the local player appears only as
            // "request-user". The arg layout matches Owner.controlSwitchCapability field for
            // field.
            val from = JSONObject()
            from.put("account-id", fromPlayer.accountId)
            from.put("player-id", fromPlayer.playerId)
            from.put("capability", capabilityType)
            arg.put("from", from)

            val to = JSONObject()
            to.put("account-id", toPlayer.accountId)
            to.put("player-id", toPlayer.playerId)
            arg.put("to", to)
            WLLog.d(TAG, "Guest.requestSwitchCapability:$arg")

            val jsonObject = JSONObject()
            jsonObject.put("cmd", UltraConnectCMD.Guest.REQUEST_SWITCH_CAPABILITY.callCmd)
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }

        /**
         * 替换手柄请求
         * @param fromPlayer 移除
         * @param toPlayer 接收
         */
        fun requestSwitchJoystick(
            fromPlayer: PlayerInfo,
            toPlayer: PlayerInfo,
            fromJoystickIndex: Int,
            toJoystickIndex: Int) {
            val playerInfo = WLCGStartService.getInstance().playerInfo
            playerInfo ?: return
            val arg = JSONObject()

            val requestUser = JSONObject()
            requestUser.put("account-id", playerInfo.accountId)
            requestUser.put("player-id", playerInfo.playerId)
            arg.put("request-user", requestUser)

            // This builds the same from/to joystick structure as Owner.controlSwitchJoystick. Each
            // side carries its own index.
            val from = JSONObject()
            from.put("account-id", fromPlayer.accountId)
            from.put("player-id", fromPlayer.playerId)
            val fromJoystick = JSONObject()
            fromJoystick.put("index", fromJoystickIndex)
            from.put("joystick", fromJoystick)
            arg.put("from", from)

            val to = JSONObject()
            to.put("account-id", toPlayer.accountId)
            to.put("player-id", toPlayer.playerId)
            val toJoystick = JSONObject()
            toJoystick.put("index", toJoystickIndex)
            to.put("joystick", toJoystick)
            arg.put("to", to)
            WLLog.d(TAG, "Guest.requestSwitchGamepad:$arg")

            val jsonObject = JSONObject()
            // The command value is the only thing that separates this guest request from the
            // owner's direct transfer.
            jsonObject.put("cmd", UltraConnectCMD.Guest.REQUEST_SWITCH_JOYSTICK.callCmd)
            jsonObject.put("arg", arg.toString())
            GameConfigManager3.getInstance()
            GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, jsonObject.toString())
        }
    }
}
