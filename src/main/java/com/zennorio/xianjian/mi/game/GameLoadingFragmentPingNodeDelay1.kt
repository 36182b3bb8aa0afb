/*
 * Decides, from a cached node, whether the fragment can skip its speed test: a non-null node with
 * queueNumber 0 is chosen at once, while a null node or any other queue count starts speed test 1.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.report.AppProcessTrack
import unnamed.Logger
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class GameLoadingFragmentPingNodeDelay1(private val fragment: GameLoadingFragment) :
    Lambda<Unit>(1), Function1<NodeResultItem?, Unit> {


    override fun invoke(node: NodeResultItem?) {
        if (node != null && node.queueNumber == 0) {//如果缓存的节点id排队数为零，则跳过测速
            Logger.i("使用缓存的节点id排队人数为0")
            // The view model records cache use and the node before chooseNode and the step reports
            // run; resetState and onSpeedTimeout are then called directly, in that order, in place
            // of a test.
            GameLoadingFragment.launchGameViewModelOf(fragment).setUseCacheNode(true)
            GameLoadingFragment.launchGameViewModelOf(fragment).setSelectedNode(node)
            fragment.setSpeedType(2)
            fragment.chooseNode(node)
            AppProcessTrack.reportStep("get_Nodelist", true, 0L, type = "2")
            AppProcessTrack.reportStep("consuming_time", true, AppProcessTrack.checkStartTime)
            fragment.resetState()
            fragment.onSpeedTimeout()
        } else {
            fragment.startSpeedTest(1)
        }
    }

}
