/*
 * Data class event with mutable queue and queueLength integers; equality, hashing and copy all
 * compare these two values.
 */
package com.zennorio.xianjian.mi.bean.event

data class QueueEvent(var queue: Int, var queueLength: Int)
