package com.eldanex.wlcg_catchcrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.eldanex.storage.GsonUtils;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import com.eldanex.wlcg_catchcrash.entity.SdkDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import evdato.CrashInitializer;
import unnamed.CrashUtils;

/** Once the crash SDK starts, an uncaught exception is written to a tombstone with the SDK's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashCaptureTest {

    @Test
    public void uncaughtExceptionIsWrittenToATombstoneAndPassedOn() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> passedOn.set(error));
        try {
            Application app = RuntimeEnvironment.getApplication();
            CrashCatchFactory factory = CrashCatchFactory.getInstance();
            factory.setForceOpen(true);
            factory.setUserId("user-7");
            factory.init(app);

            IllegalStateException crash = new IllegalStateException("decoder lost");
            Thread worker = new Thread(() -> {
                throw crash;
            }, "game-worker");
            worker.start();
            worker.join();

            assertSame(crash, passedOn.get());
            File[] logs = new File(app.getFilesDir(), "tombstones").listFiles((dir, name) -> name.endsWith(".java.evdato"));
            assertNotNull(logs);
            assertEquals(1, logs.length);
            CrashUploadEntity entity = CrashUtils.parseCrashLog(app, logs[0].getAbsolutePath());
            assertEquals("java.lang.IllegalStateException", entity.getCrashExceptionName());
            assertTrue(entity.getCrashStack().contains("decoder lost"));
            assertTrue(entity.getAppendString().contains("user-7"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void tombstoneCarriesTheCrashSdkVersionCodeAndBaselineCodeAsSet() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        try {
            Application app = RuntimeEnvironment.getApplication();
            CrashCatchFactory factory = CrashCatchFactory.getInstance();
            factory.setForceOpen(true);
            factory.setCrashCatchSDKVersionCode(121);
            factory.setCrashCatchSDKBaseVersionCode(100);
            factory.initialized = false;
            CrashInitializer.initialized = false;
            factory.init(app);

            Thread worker = new Thread(() -> {
                throw new IllegalStateException("audio track lost");
            }, "audio");
            worker.start();
            worker.join();

            CrashUploadEntity entity = null;
            for (File log : new File(app.getFilesDir(), "tombstones").listFiles((dir, name) -> name.endsWith(".java.evdato"))) {
                CrashUploadEntity parsed = CrashUtils.parseCrashLog(app, log.getAbsolutePath());
                if (parsed.getCrashStack().contains("audio track lost")) {
                    entity = parsed;
                }
            }
            assertNotNull(entity);
            SdkDataEntity sdkData = GsonUtils.parseObject(entity.getAppendString(), SdkDataEntity.class);
            assertEquals(121, sdkData.getCrashSdkVerCode());
            assertEquals(100, sdkData.getCrashSdkBaseVerCode());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
            CrashCatchFactory.getInstance().initialized = false;
            CrashInitializer.initialized = false;
        }
    }
}
