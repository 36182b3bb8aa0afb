/*
 * Posts the repository's real-name verification result for userId into realNameVerifyResult.
 */
package com.cloud.viewmodel

import unnamed.RealNameRegisterViewModel

suspend fun RealNameRegisterViewModel.scheduleVerify(
    userId: String

) {
        realNameVerifyResult.postValue(repository.realNameVerify(userId))

}
