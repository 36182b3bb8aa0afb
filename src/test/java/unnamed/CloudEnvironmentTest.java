package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.welbenia.common.RpcType;
import com.welbenia.common.service.AppModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The build channel chooses the server environment, and with it the app id and the timeouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CloudEnvironmentTest {

    @Test
    public void stagingChannelSelectsStaging() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("APK_CHANNEL", "STAGING");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;

        AppModuleManager.getInstance().init(new AppModuleImpl(), new NoDialog());
        CloudEnvironment.INSTANCE.initEnvironment(app, false);

        assertEquals(RpcType.STAGING, CloudEnvironment.INSTANCE.getEnv());
        assertEquals("STAGING", CloudEnvironment.INSTANCE.getApkChannel());
        assertEquals(110000, CloudEnvironment.INSTANCE.getPrimaryTimeout());
    }

    /** The self-update flow the module manager is given alongside the channel reader. */
    private static final class NoDialog implements DialogController {
        @Override
        public void show(Context context, String fuid) {
        }

        @Override
        public void dismiss() {
        }

        @Override
        public boolean isShown(Bundle savedInstanceState) {
            return false;
        }

        @Override
        public void onRestore(FragmentManager fragmentManager, Bundle savedInstanceState) {
        }
    }
}
