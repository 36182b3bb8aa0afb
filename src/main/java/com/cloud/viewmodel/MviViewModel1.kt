/*
 * Suspends while collecting the intent flow, passing each intent to handleIntent in order until
 * the flow ends or is cancelled.
 */
package com.cloud.viewmodel

import unnamed.MviViewModel
import unnamed.UiIntent
import unnamed.UiResult
import unnamed.UiState

private suspend fun <S : UiState, I : UiIntent, R : UiResult> MviViewModel<S, I, R>.collectIntent(
    intentFlow: kotlinx.coroutines.flow.Flow<I>
) {
    intentFlow.collect { handleIntent(it) }
}
