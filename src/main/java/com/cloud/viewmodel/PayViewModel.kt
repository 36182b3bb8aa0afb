/*
 * Loads the shelves list through the repository in a coroutine tied to viewModelScope and
 * publishes it to shelvesLiveData.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennorio.xianjian.mi.bean.ShelvesBean
import unnamed.BaseViewModel
import unnamed.CoroutineLauncher

class PayViewModel : BaseViewModel() {

    var shelvesLiveData: MutableLiveData<List<ShelvesBean>> =
        MutableLiveData<List<ShelvesBean>>()

    fun loadShelves() {
        CoroutineLauncher.launch(viewModelScope) {
            val shelvesList = repository.getShelvesList()
            // A failed response or null data posts nothing, so observers keep the previous list
            // and get no error signal.
            if (shelvesList.isSuccess()) {
                val data: List<ShelvesBean>? = shelvesList.data
                if (data != null) {
                    shelvesLiveData.postValue(data)
                }
            }
        }
    }
}
