package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen state of an MVI view model. */
interface UiState

/** A user action sent to an MVI view model. */
interface UiIntent

/** The outcome of handling an intent, reduced into the next state. */
interface UiResult

/**
 * Model-view-intent view model: intents go to handleIntent, results are reduced with the current
 * state into the next one held in _state.
 */
abstract class MviViewModel<S : UiState, I : UiIntent, R : UiResult>(initialState: S) : ViewModel() {
    val _state: MutableStateFlow<S> = MutableStateFlow(initialState)

    abstract suspend fun handleIntent(intent: I)

    abstract fun reduce(state: S, result: R): S
}
