package com.cloud.mobilecloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.cloud.mobilecloud.fragment.MainFragment;
import com.cloud.mobilecloud.fragment.MineFragment;
import com.zennorio.xianjian.mi.MiApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PrivacyDialogFragment;

/**
 * Start path (job 2): the manifest's Application runs, the launcher asks for privacy consent,
 * accepting opens the phone home screen with its home tab, and declining twice ends the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
public class LauncherTest {

    @Before
    public void freshInstallOnARunningDevice() {
        SPUtils.getInstance("app_privacy").clear(true);
        // Robolectric's clock starts at 100 ms, inside the dialogs' anti-shake window.
        idleFor1s();
    }

    @Test
    public void acceptingPrivacyOpensMainActivityWithTheHomeTab() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MiApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        PrivacyDialogFragment dialog = privacyDialog(splash);
        assertTrue(dialog.getDialog().isShowing());

        dialog.requireView().findViewById(com.cloud.mobile.common.R.id.bt_confirm).performClick();
        idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag_home");
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("tag_mine");
        assertTrue(home instanceof MainFragment);
        assertTrue(mine instanceof MineFragment);
        assertTrue(home.isVisible());
    }

    @Test
    public void decliningTwiceEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        PrivacyDialogFragment first = privacyDialog(splash);
        first.requireView().findViewById(com.cloud.mobile.common.R.id.bt_no).performClick();
        idle();

        // The second prompt is the warning; declining it too finishes every activity.
        PrivacyDialogFragment second = privacyDialog(splash);
        assertNotSame(first, second);
        assertTrue(second.getDialog().isShowing());
        second.requireView().findViewById(com.cloud.mobile.common.R.id.bt_no).performClick();
        idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static PrivacyDialogFragment privacyDialog(FragmentActivity activity) {
        PrivacyDialogFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyDialogFragment && f.isAdded()) {
                found = (PrivacyDialogFragment) f;
            }
        }
        assertTrue("privacy dialog shown", found != null);
        return found;
    }

    private static void idleFor1s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
