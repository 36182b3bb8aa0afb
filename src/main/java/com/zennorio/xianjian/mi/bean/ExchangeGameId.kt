/*
 * Pairs a reassignable nullable appId with a read-only nullable gameId.
 */
package com.zennorio.xianjian.mi.bean

data class ExchangeGameId(var appId: String?, val gameId: String?)
