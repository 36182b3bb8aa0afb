package com.obrevo.entities

/**
 * A super-resolution request waiting while another one runs: the tenant and the game it is for.
 */
class RequestSRSEntity {
    var tenantKey: String? = null
    var gameId: String? = null
}
