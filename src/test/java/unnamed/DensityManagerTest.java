package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tablet screen gets the tablet density type and the widest screen level, which pick the pad
 * layouts and column counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "sw800dp-w1280dp-h800dp-land")
public class DensityManagerTest {

    @Test
    public void tabletScreenGetsTheTopLevel() {
        assertEquals(3, DensityManager.INSTANCE.getScreenLevel());
        assertEquals(DensityCalculator.TYPE_TABLET,
                DensityCalculator.getDensityType(RuntimeEnvironment.getApplication()));
    }
}
