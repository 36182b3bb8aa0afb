package com.welbenia.common.mvvm

/**
 * A supertype BaseFragment lists; none of its members are called.
 */
interface TaskExecutor
