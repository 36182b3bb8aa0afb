package com.obrevo.solid.entity

/**
 * A render view reload the decoder asks for: the reload code (-201, -202 or -203 for the render
 * errors -1, -8 and -2) and how long (ms) to wait before it.
 */
data class ReloadRenderViewEntity(val code: Int, val waitTime: Int)
