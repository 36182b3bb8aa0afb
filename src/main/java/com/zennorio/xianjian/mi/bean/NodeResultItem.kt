/*
 * Parcelable node record holding a node's names, provider, ping, bandwidth and queue state, so it
 * can pass between Android components.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NodeResultItem(
    val nodeName:String="", //节点名称
    val provide:String="",  //节点提供商
    val nodeAlias:String="",//节点别称
    val pingResult:Int = 0,//测速结果
     val lineId:String="",    //线路ID
     val type:String="", //节点类型标识
    var nodeId:String="",//子节点ID
    var bandwidth: Double = 0.0,
    var queueNumber: Int,
    var needWaitSeconds: Long,
    var nodeDisplayStatus: Int

) : Parcelable {

    override fun toString(): String {
        // Prints only nodeId, queueNumber, needWaitSeconds and pingResult, leaving the names,
        // provider and bandwidth out of the string.
        return "NodeResultItem(nodeId='${nodeId}', queueNumber=${queueNumber}, needWaitSeconds=${needWaitSeconds}), pingResult=${pingResult})"
    }
}
