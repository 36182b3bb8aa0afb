package com.zennorio.plugin.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.cloud.mobilecloud.activity.MainActivity;
import com.cloud.mobilecloud.activity.SplashActivity;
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

/** The start: the Application runs, the launcher asks for privacy consent, and the phone home opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
public class StartTest {

    @Before
    public void freshInstall() {
        // A fresh install has given no consent yet (the consent store outlives a single test).
        SPUtils.getInstance("app_privacy").clear(true);
        // A device has been up a while; Robolectric's clock starts at 100 ms, inside the dialogs'
        // anti-shake window (a show within 100 ms of boot is dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void acceptingPrivacyOpensHomeWithBothTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDialogFragment dialog = privacyDialog(splash.getSupportFragmentManager());
        assertNotNull("Splash shows the privacy dialog", dialog);
        assertTrue(dialog.getDialog().isShowing());

        dialog.requireView().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("accepting opens the home screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag_home");
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("tag_mine");
        assertTrue(home instanceof MainFragment);
        assertTrue(mine instanceof MineFragment);
        assertTrue(home.isAdded() && !home.isHidden());
        assertTrue(mine.isAdded() && mine.isHidden());
    }

    @Test
    public void decliningTwiceEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PrivacyDialogFragment first = privacyDialog(splash.getSupportFragmentManager());
        first.requireView().findViewById(R.id.bt_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("one refusal asks again", splash.isFinishing());

        PrivacyDialogFragment second = privacyDialog(splash.getSupportFragmentManager());
        assertNotNull("the warning dialog follows", second);
        assertTrue(second != first);
        second.requireView().findViewById(R.id.bt_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the second refusal ends the app", splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static PrivacyDialogFragment privacyDialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PrivacyDialogFragment && f.isAdded() && f.getView() != null
                    && f.getView().getVisibility() == View.VISIBLE) {
                return (PrivacyDialogFragment) f;
            }
        }
        return null;
    }
}
