/*
 * Holds one select clause: the clause object, its registration function, an optional factory for a
 * cancellation handler, and a result function from SelectKt.c().
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.selects.SelectKt

internal class SelectClauseImpl2(
    override val clauseObject: Any,
    override val regFunc: Function3<Any, SelectInstance<*>, Any?, Unit>,
    override val onCancellationConstructor: Function3<SelectInstance<*>, Any?, Any?, Function1<Throwable?, Unit>>? = null
) : SelectClause {

    override val result: Function3<Any, Any?, Any?, Any?> = SelectKt.c()
        
}
