/*
 * Folds each result from the flow into state: reduce combines the current _state value with the
 * result, and the output replaces it.
 */
package com.cloud.viewmodel

import unnamed.MviViewModel
import unnamed.UiIntent
import unnamed.UiResult
import unnamed.UiState

private suspend fun <S : UiState, I : UiIntent, R : UiResult> MviViewModel<S, I, R>.collectResult(
    resultFlow: kotlinx.coroutines.flow.Flow<R>
) {
    resultFlow.collect { result ->
        val newState = reduce(_state.value, result)
        _state.value = newState
    }
}
