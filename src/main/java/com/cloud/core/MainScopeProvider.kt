package com.cloud.core

import unnamed.CoroutineScopeHandle
import unnamed.CoroutineScopeKt2

/**
 * Each invocation calls createDefaultScope again rather than reusing a scope.
 */
internal object MainScopeProvider : () -> CoroutineScopeHandle {

    override fun invoke(): CoroutineScopeHandle {
        return CoroutineScopeKt2.createDefaultScope()
    }
}
