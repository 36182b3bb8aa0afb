package com.welbenia.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.BaseApplication;
import unnamed.MmkvInitializer;

/**
 * The signed-in account is kept in the app's store and comes back after the process restarts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MilinkAccountTest {

    @Test
    public void loginIsKeptAcrossARestart() {
        MmkvInitializer.Companion.init(RuntimeEnvironment.getApplication());
        MilinkAccount.createFromLogin("123", "token-1", "mid-1");

        // A new process reads the account back from storage.
        MilinkAccount.loadFromStorage();
        MilinkAccount account = MilinkAccount.getInstance();

        assertEquals(123L, account.getUuid());
        assertEquals("token-1", account.getServiceToken());
        assertEquals("MTIz", account.getBase64Uuid());
        assertTrue(AccountManger.getInstance().hasValidCachedLogin());
    }
}
