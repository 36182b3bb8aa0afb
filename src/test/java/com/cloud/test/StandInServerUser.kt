package com.cloud.test

import com.welbenia.common.manager.MilinkAccount

/**
 * Test helper for the play-time, ad and session tests: signs in (as DataTestSupport does) as user
 * 103 of stubs/server/data.json, whose play time these tests spend and earn, so the other tests'
 * user 101 keeps its records.
 */
object StandInServerUser {
    const val USER_ID = "MTAz"
    const val TOKEN = "token-103"
    const val MID = "mid-103"

    fun signIn(): MilinkAccount {
        val account = DataTestSupport.signIn()
        account.uuid = 103
        account.base64Uuid = USER_ID
        account.serviceToken = TOKEN
        account.mid = MID
        return account
    }
}
