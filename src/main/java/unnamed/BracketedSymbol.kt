package unnamed

/**
 * 表示一个用尖括号包裹的符号对象。
 * <p>
 *
 * 该类用于将内容用 `<` 和 `>` 包裹后作为字符串形式输出。
 *
 * @param symbol 要包裹的符号内容。
 */
class BracketedSymbol(
    @JvmField val symbol: String,
) {
    /**
     * Wraps the symbol in angle brackets, so "a" becomes "<a>".
     */
    override fun toString(): String {
        return "<$symbol>"
    }
}
