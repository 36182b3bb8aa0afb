/*
 * Helpers for building the Main dispatcher and reporting its absence. A failing factory call in
 * tryCreateDispatcher goes to missingMainDispatcher, which rethrows the given cause, or throws the
 * missing-module IllegalStateException when there is none, so it never returns normally.
 */
package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory

internal fun missingMainDispatcher(
    cause: Throwable? = null,
    errorHint: String? = null
): MissingMainDispatcher {
    if (cause != null) {
        throw cause
    }
    missingMainError()
}

internal inline fun MainDispatcherFactory.tryCreateDispatcher(factories: List<MainDispatcherFactory>): CoroutineDispatcher2 =
    try {
        createDispatcher(
            factories
        )
    } catch (cause: Throwable) {
        missingMainDispatcher(
            cause,
            hintOnError()
        )
    }

/**
 * True when this dispatcher's immediate variant is a MissingMainDispatcher.
 */
internal fun CoroutineDispatcher2.isImmediateMain() = immediate is MissingMainDispatcher

internal fun missingMainError(): Nothing =
    throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
