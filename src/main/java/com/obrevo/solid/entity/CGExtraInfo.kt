package com.obrevo.solid.entity

/**
 * Extra codec information the session posts to its handler (message 10000) as text.
 */
data class CGExtraInfo(val info: String)
