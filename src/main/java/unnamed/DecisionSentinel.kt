/*
 * Exposes one shared marker object as a static field for Java callers.
 */
package unnamed

import kotlin.jvm.JvmField

public object DecisionSentinel {
    /**
     * 决策哨兵
     */
    @JvmField
    public val noDecision: Any = BracketedSymbol("NO_DECISION")
}
