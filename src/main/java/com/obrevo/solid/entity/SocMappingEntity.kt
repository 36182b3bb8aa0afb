package com.obrevo.solid.entity

/**
 * A tenant's own SoC names: for the chips of one manufacturer, the upper-case chip code mapped to
 * its marketing name. These are tried before the built-in tables.
 */
data class SocMappingEntity(
    val manufacturer: String = "",
    val map: Map<String, String>? = null
)
