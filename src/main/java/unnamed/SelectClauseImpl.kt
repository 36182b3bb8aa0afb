/*
 * Bundles a select clause's object with its registration and result functions and an optional
 * cancellation factory.
 */
package unnamed

internal class SelectClauseImpl<P : Any, Q>(
    @JvmField val clauseObject: Any?,
    override val regFunc: (Any?, SelectInstance<*>, Any?) -> Unit,
    override val processResFunc: (Any?, Any?, Any?) -> Any?,
    @JvmField val onCancellationFunc: ((SelectInstance<*>, Any?, Any?) -> (Throwable) -> Unit)? = null
) : SelectClause<P, Q>
