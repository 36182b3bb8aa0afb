package unnamed

import com.cloud.core.bean.NodeResultItem

/**
 * 回调接口，用于接收节点列表
 */
interface NodeListCallback {
    /**
     * 当获取到节点列表时调用
     */
    fun onNodeListReceived(nodeList: List<NodeResultItem>)
    
}
