package com.eldanex.wlcg_catchcrash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;

import com.cloud.test.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import evdato.CrashInitializer;
import unnamed.CrashFileLister;
import unnamed.CrashUtils;

import static org.robolectric.Shadows.shadowOf;

/** A crash captured in one run is uploaded to the report domain when the crash SDK starts next, then deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashUploadTest {

    @Test
    public void crashFileOfTheLastRunIsUploadedAtTheNextStart() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        String reportDomain = CrashUtils.uploadUrl;
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        try {
            Application app = RuntimeEnvironment.getApplication();
            CrashCatchFactory factory = CrashCatchFactory.getInstance();
            factory.setForceOpen(true);
            factory.setUserId("user-25");
            factory.setReportUrlDomain(StandInServer.start());
            startProcess(factory, app);

            Thread worker = new Thread(() -> {
                throw new IllegalArgumentException("texture upload failed");
            }, "render");
            worker.start();
            worker.join();
            File crashFile = null;
            for (File file : CrashFileLister.listAllCrashFiles()) {
                if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("texture upload failed")) {
                    crashFile = file;
                }
            }
            assertNotNull(crashFile);

            // The next start of the crash SDK uploads what the last run left.
            startProcess(factory, app);
            long end = System.currentTimeMillis() + 10_000;
            while (crashFile.exists() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertFalse("the server took the file and the SDK deleted it", crashFile.exists());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
            CrashUtils.uploadUrl = reportDomain;
            CrashCatchFactory.getInstance().initialized = false;
            CrashInitializer.initialized = false;
        }
    }

    /** A process start: the crash SDK and the crash library start from scratch. */
    private static void startProcess(CrashCatchFactory factory, Application app) {
        factory.initialized = false;
        CrashInitializer.initialized = false;
        factory.init(app);
    }
}
