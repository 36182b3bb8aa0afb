package unnamed

/**
 * Supplies a String; implementations decide what each create call returns.
 */
internal interface StringFactory {
    fun create(): String
}
