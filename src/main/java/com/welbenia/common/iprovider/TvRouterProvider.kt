/*
 * Empty router provider contract that adds no members to IProvider.
 */
package com.welbenia.common.iprovider

import com.alibaba.android.arouter.facade.template.IProvider

interface TvRouterProvider: IProvider {
}
