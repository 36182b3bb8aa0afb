/*
 * Flow and channel operators, each a one-expression wrapper that forwards its receiver first and
 * then its arguments, in order, to a static function in kotlinx.coroutines.flow or in FlowOpsKt,
 * FlowBuildersKt or FlowExtensionsKt. No wrapper adds logic of its own. Nullability, cancellation
 * and error behaviour come entirely from the target, and only the signatures are fixed here; for
 * example, first() and last() are declared as returning T?.
 */
package unnamed

import kotlin.BuilderInference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowKt__ChannelsKt
import kotlinx.coroutines.flow.FlowKt__CollectionKt
import kotlinx.coroutines.flow.FlowKt__CountKt
import kotlinx.coroutines.flow.FlowKt__DelayKt
import kotlinx.coroutines.flow.FlowKt__DistinctKt
import kotlinx.coroutines.flow.FlowKt__EmittersKt
import kotlinx.coroutines.flow.FlowKt__ErrorsKt
import kotlinx.coroutines.flow.FlowKt__MergeKt
import kotlinx.coroutines.flow.FlowKt__ReduceKt

fun <T> Flow<T>.produceIn(
    scope: CoroutineScopeProvider,
): ReceiveChannel<T> = FlowKt__ChannelsKt.d(this, scope)

fun <T> ReceiveChannel<T>.consumeAsFlow(): Flow<T> = FlowKt__ChannelsKt.e(this)

/**
 * This suspends and returns one accumulated S rather than a Flow. S is a supertype of T, so the
 * operation can widen the type; for example, a Flow<Int> can be reduced as Number.
 */
suspend fun <S, T : S> Flow<T>.runningReduce(operation: suspend (S, T) -> S): S = FlowKt__ReduceKt.h(this, operation)

fun <T> Flow<T>.catchRetry(
    shouldRetry: suspend (ValueCollector<T>, Throwable, Long) -> Boolean,
): Flow<T> = FlowKt__ErrorsKt.e(this, shouldRetry)

suspend fun <T> Flow<T>.single(): T = FlowKt__ReduceKt.i(this)

suspend fun <T> Flow<T>.singleOrNull(): T? = FlowKt__ReduceKt.j(this)

suspend fun <T, C : MutableCollection<in T>> Flow<T>.toCollection(destination: C): C =
    FlowKt__CollectionKt.a(this, destination)

fun <T, R> Flow<T>.flatTransform(@BuilderInference transform: suspend (ValueCollector<R>, T) -> Unit): Flow<R> =
    FlowKt__MergeKt.b(this, transform)

fun <T> MutableStateFlow<T>.asStateFlow(): TypedFlow2<T> =
    kotlinx.coroutines.flow.a.a(this)

/**
 * There are no defaults here, so callers must pass both a capacity and an overflow policy such as
 * BufferOverflow.SUSPEND.
 */
fun <T> Flow<T>.buffer(capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> = FlowOpsKt.buffer(this,capacity,onBufferOverflow)

fun <T> channelFlow(
    @BuilderInference block: suspend ChannelSource<T>.() -> Unit,
): Flow<T> = FlowBuildersKt.channelFlow(block)

fun <T> Flow<T>.catch(
    action: suspend (ValueCollector<T>, Throwable) -> Unit,
): Flow<T> = FlowKt__ErrorsKt.a(this, action)

suspend fun <T> Flow<T>.collectCatching(
    collector: ValueCollector<T>,
): Throwable? = FlowKt__ErrorsKt.b(this, collector)

suspend fun Flow<*>.collectDiscard() = FlowExtensionsKt.collectAll(this)

suspend fun <T> Flow<T>.collectWithAction(action: suspend (T) -> Unit) = FlowExtensionsKt.collectEach(this, action)

suspend fun <T> Flow<T>.count(): Int = FlowKt__CountKt.a(this)

suspend fun <T> Flow<T>.countWhere(action: suspend (T) -> Boolean): Int = FlowKt__CountKt.b(this, action)

fun <T> Flow<T>.distinctUntilChanged(): Flow<T> = FlowKt__DistinctKt.a(this)

/**
 * emitAll and emitAllChannel differ only in their source: a Flow goes to
 * FlowExtensionsKt.collectInto, and a ReceiveChannel goes to FlowKt__ChannelsKt.b.
 */
suspend fun <T> ValueCollector<T>.emitAll(flow: Flow<T>) = FlowExtensionsKt.collectInto(this, flow)

suspend fun <T> ValueCollector<T>.emitAllChannel(channel: ReceiveChannel<T>) = FlowKt__ChannelsKt.b(this, channel)

fun ValueCollector<*>.ensureNotClosed(): Unit = FlowKt__EmittersKt.b(this)

/**
 * first, last and their predicate forms are declared nullable, like firstOrNull and lastOrNull, so
 * callers must handle a null T.
 */
suspend fun <T> Flow<T>.first(): T? = FlowKt__ReduceKt.a(this)

suspend fun <T> Flow<T>.firstWhere(predicate: suspend (T) -> Boolean): T? = FlowKt__ReduceKt.b(this, predicate)

suspend fun <T> Flow<T>.last(): T? = FlowKt__ReduceKt.c(this)

suspend fun <T> Flow<T>.lastWhere(predicate: suspend (T) -> Boolean): T? = FlowKt__ReduceKt.d(this, predicate)

/**
 * initialDelayMillis defaults to delayMillis, so ticker(1000) forwards 1000 for both.
 */
fun CoroutineScopeProvider.ticker(
    delayMillis: Long,
    initialDelayMillis: Long = delayMillis,
): ReceiveChannel<Unit> = FlowKt__DelayKt.a(this, delayMillis, initialDelayMillis)

fun <T> flow(@BuilderInference block: suspend ValueCollector<T>.() -> Unit): Flow<T> = FlowBuildersKt.flow(block)

fun <T> flowOf(value: T): Flow<T> = FlowBuildersKt.flowOf(value)

fun <T> Flow<T>.flowOn(context: CoroutineContext): Flow<T> = FlowOpsKt.flowOn(this, context)

suspend fun <T> Flow<T>.firstOrNull(): T? = FlowKt__ReduceKt.f(this)

suspend fun <T> Flow<T>.lastOrNull(): T? = FlowKt__ReduceKt.g(this)

/**
 * The transform returns one R per upstream value instead of emitting through a collector, unlike
 * flatTransform.
 */
fun <T,R> Flow<T>.transformLatest(@BuilderInference transform: suspend (value: T) -> R): Flow<R> = FlowKt__MergeKt.a(this,transform)
