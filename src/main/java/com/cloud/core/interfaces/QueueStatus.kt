package com.cloud.core.interfaces

/**
 * Description: 排队状态码
 */
enum class QueueStatus{
    STATE_READY_QUEUE,//ready
    STATE_QUEUING,//queuing
    STATE_QUEUE_SUCCESS,//success
    STATE_QUEUE_REQ_FAILURE,//failure
    STATE_QUEUE_NO_TICKET,//NO_TICKET
    STATE_QUEUE_CANCEL//cancel
}
