/*
 * Task named superResolutionSwitch that, when run, sends the SuperResolutionSwitch command to the
 * GameActivity held by GameConfigManager2, passing "1" when enabled and "0" otherwise.
 */
package unnamed;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.WLCGTaskRunnable;

public final class SuperResolutionSwitchTask extends WLCGTaskRunnable {
    public final boolean enabled;

    public SuperResolutionSwitchTask(boolean enabled) {
        super("superResolutionSwitch");
        this.enabled = enabled;
    }

    @Override
    public final void runImpl() {
        boolean enabled = this.enabled;
        int state = GameBridge.NONE;
        GameActivity activity = GameConfigManager2.getInstance().gameActivity;
        activity.AndroidCmd(CMDEnum.SuperResolutionSwitch.callCmd, enabled ? "1" : "0", "", "");
    }
}
