/*
 * Mutable request outcome: success defaults to false, with an optional error code and message.
 */
package com.obrevo.solid.entity

class VirtualContualRequestResult(

    var success: Boolean = false,

    var errorCode: Int? = null,

    var errorMsg: String? = null

)
