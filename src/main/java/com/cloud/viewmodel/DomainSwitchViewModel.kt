/*
 * Fetches the server's domain switch list on the IO dispatcher and, for each old domain that has a
 * cache key, stores the new domain under that key. Entries that were not applied are then saved as
 * JSON under one fixed key.
 */
package com.cloud.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.DomainSwitchBean
import com.zennorio.xianjian.mi.bean.DomainSwitchListBean
import com.welbenia.common.mmkv.PMMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CloudEnvironment
import unnamed.Logger

class DomainSwitchViewModel : BaseViewModel() {

    fun applyDomainSwitches(data: List<DomainSwitchBean>): DomainSwitchListBean {
        // An entry survives only if its old domain is unknown, or if its key or new domain is
        // empty. For example, a known old domain with a non-empty key and new domain is written
        // and removed.
        val filtered = data.filter { bean ->
            val environment = CloudEnvironment.instance
            if (environment.domainCacheKeys.containsKey(bean.oldDomain)) {
                val oldKey = environment.domainCacheKeys[bean.oldDomain]
                // a known domain without a cache key is dropped
                if (oldKey == null) {
                    false
                } else if (oldKey.isEmpty() || bean.newDomain.isEmpty()) {
                    true
                } else {
                    // If getMmkv returns null, the write is skipped, but the entry is still
                    // dropped from the result.
                    PMMKV.getInstance().getMmkv()?.putString(oldKey, bean.newDomain)
                    false
                }
            } else {
                true
            }
        }

        return DomainSwitchListBean(filtered)
    }

    fun requestDomainSwitchList() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getDomainSwitchList()
            if (response.isSucceed) {
                val originList = response.data
                if (originList != null) {
                    val list = applyDomainSwitches(originList)
                    // Only the unapplied entries are cached here, not the full response list.
                    PMMKV.getInstance().getMmkv()?.putString("cache_cloud_server_domain", GsonUtils.toJson(list))
                }

            } else {
                // A failed response leaves the earlier cached value untouched.
                Logger.e("get domain switch list error  response : ${response.code}  ${response.message}")
            }
        }
    }
}
