/*
 * A facade that forwards every call, with its arguments unchanged, to ConfigReader or
 * SystemPropertyReader and returns their result. getDefaultInt and getStringValue go to
 * SystemPropertyReader. The range, default and fallback reads go to ConfigReader. No checks are
 * made here, so limits, defaults, mask and marker reach the readers exactly as given.
 */
package unnamed

object ConfigAccessors {
    fun getDefaultInt(): Int {
        return SystemPropertyReader.getDefaultInt()
    }

    fun getIntWithRange(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int): Int {
        return ConfigReader.getIntWithRange(propertyName, defaultValue, minValue, maxValue)
    }

    fun getLongWithRange(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        return ConfigReader.getLongWithRange(propertyName, defaultValue, minValue, maxValue)
    }

    fun getStringValue(propertyName: String): String {
        return SystemPropertyReader.getStringValue(propertyName)
    }

    fun getStringWithDefault(propertyName: String, defaultValue: String): String {
        return ConfigReader.getStringWithDefault(propertyName, defaultValue)
    }

    fun getBooleanWithDefault(propertyName: String, defaultValue: Boolean): Boolean {
        return ConfigReader.getBooleanWithDefault(propertyName, defaultValue)
    }

    /**
     * The fallback variants differ from the range variants only by the extra mask and marker
     * arguments, which are passed through as received.
     */
    fun getIntWithFallback(
        propertyName: String,
        defaultValue: Int,
        minValue: Int,
        maxValue: Int,
        mask: Int, marker: Any?
    ): Int {
        return ConfigReader.getIntWithFallback(propertyName, defaultValue, minValue, maxValue, mask, marker)
    }

    fun getLongWithFallback(
        propertyName: String,
        defaultValue: Long,
        minValue: Long,
        maxValue: Long,
        mask: Int, marker: Any?
    ): Long {
        return ConfigReader.getLongWithFallback(propertyName, defaultValue, minValue, maxValue, mask, marker)
    }
}
