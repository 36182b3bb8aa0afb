package com.cloud.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Each invocation creates a new main scope rather than reusing one.
 */
internal object MainScopeProvider : () -> CoroutineScope {

    override fun invoke(): CoroutineScope {
        return MainScope()
    }
}
