package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle

/**
 * An instance of a running select that its clauses work with.
 */
public interface SelectInstance<in R> {
    /**
     * Returns the context of the coroutine that is performing this select operation.
     */
    public val context: CoroutineContext

    /**
     * Tries to select this instance for the given clause and result.
     * Returns `true` if the selection succeeded.
     */
    public fun trySelect(clauseObject: Any?, result: Any?): Boolean

    /**
     * Hands over the internal result of a clause selected in the registration phase.
     */
    public fun selectInRegistrationPhase(internalResult: Any?)

    /**
     * Registers a handle that is disposed when this select completes.
     */
    public fun disposeOnCompletion(disposableHandle: DisposableHandle)
}
