/*
 * Describes a SoC by manufacturer, code, name, source and confidence, and bases equality and
 * hashing on all five fields. manufacturer defaults to the text "null", not to a null reference.
 */
package com.obrevo.solid.entity

data class SocInfo(
    val manufacturer: String = "null",
    val code: String = "",
    val name: String = "",
    val source: String = "",
    val confidence: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class comparison, so null or any other type is unequal.
        if (SocInfo::class.java != other?.javaClass) return false

        other as SocInfo

        if (confidence != other.confidence) return false
        if (manufacturer != other.manufacturer) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination starting from confidence, and it stays
        // consistent with equals because it uses the same five fields.
        var result = confidence
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }
}
