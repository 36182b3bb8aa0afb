/*
 * Holds a select clause's object and three callbacks: registration, result processing and
 * construction of the cancellation handler. The QueryBridge getters return them unchanged; the
 * class does nothing else.
 */
package unnamed

class SelectClause<Q>(
        private val clauseObject: Any?,
        private val regFunc: Function3<Any?, SelectInstance<*>, Any?, Unit>,
        private val processResFunc: Function3<Any?, Any?, Any?, Any>,
        private val onCancellationConstructor: Function3<SelectInstance<*>, Any?, Any?, ((Throwable) -> Unit)?>
): QueryBridge<Q> {
    override fun getClauseObject() = this@SelectClause.clauseObject
    override fun getRegFunc() = this@SelectClause.regFunc
    override fun getProcessResFunc() = this@SelectClause.processResFunc
    override fun getOnCancellation() = this@SelectClause.onCancellationConstructor
}
